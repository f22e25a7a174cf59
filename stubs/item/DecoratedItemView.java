// Stand-in for a Material library internal (the navigation bar item view) as the layout listener
// app/fragment/glue/LayoutChangeDispatcher (default kind) casts its target to; see widget.DecoratedItem.
package item;

public abstract class DecoratedItemView extends widget.DecoratedItem {
}
