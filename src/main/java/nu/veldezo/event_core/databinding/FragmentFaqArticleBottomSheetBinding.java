/*
 * Binds the FAQ article bottom sheet: a scroll root, a frame container, and a progress bar found
 * under the loader id. Only bind is offered, so the layout must be inflated elsewhere and passed
 * in.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_faq_article_bottom_sheet.xml: the container and its loader.
 */
public final class FragmentFaqArticleBottomSheetBinding implements ViewBinding {

    public final NestedScrollView rootView;
    public final FrameLayout container;
    public final ProgressBar progressBar;

    public FragmentFaqArticleBottomSheetBinding(NestedScrollView rootView, FrameLayout container, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentFaqArticleBottomSheetBinding bind(View view) {
        // id tracks the lookup in progress so the exception names the one that failed. For
        // example, with the container found and the loader missing, id holds loader when the throw
        // runs.
        int id = R.id.container;
        // findChildViewById searches the root's children, not the root itself.
        FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(view, id);
            if (loader != null) {
                // The cast requires a NestedScrollView root.
                return new FragmentFaqArticleBottomSheetBinding((NestedScrollView) view, container, loader);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
