/*
 * Lets a row holder expose the layout manager that arranges its nested list.
 */
package app.home;

public interface LayoutManagerProvider {
    androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager();
}
