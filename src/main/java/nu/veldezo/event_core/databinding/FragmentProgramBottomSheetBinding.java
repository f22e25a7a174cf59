/*
 * Holds the program sheet's views: the scroll root, a container, the body, a loading bar and the
 * list. The constructor also stores loading as loader and body as content, so each pair names one
 * view. bind hands the view to ProgramSheetBinder, which builds the instance.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_program_bottom_sheet.xml; ProgramSheetBinder looks up its views.
 */
public final class FragmentProgramBottomSheetBinding implements ViewBinding {

    public final NestedScrollView rootView;
    public final FrameLayout container;
    public final LinearLayout body;
    public final ProgressBar loading;
    public final RecyclerView list;
    /** The loading indicator and the body under the names the program sheet's observer (ProgramObserver) uses. */
    public final ProgressBar loader;
    public final LinearLayout content;

    public FragmentProgramBottomSheetBinding(NestedScrollView rootView, FrameLayout container, LinearLayout body, ProgressBar loading, RecyclerView list) {
        this.rootView = rootView;
        this.container = container;
        this.body = body;
        this.loading = loading;
        this.list = list;
        // These copy references, not views, so changing visibility through loader also changes
        // loading.
        this.loader = loading;
        this.content = body;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentProgramBottomSheetBinding bind(View view) {
        // INSTANCE is the singleton of a Kotlin object, and its invoke returns this binding type
        // directly without a cast.
        return app.program.ui.ProgramSheetBinder.INSTANCE.invoke(view);
    }
}
