/*
 * Holds the bottom sheet's FrameLayout root, its container, the loading indicator and the sponsor
 * RecyclerView as public fields, each set once by the constructor. There is no inflate, so callers
 * inflate the layout themselves and pass its root to bind. bind returns whatever the delegated
 * function builds.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_sponsor_list_bottom_sheet.xml; SponsorListBindingFunction looks up its views.
 */
public final class FragmentSponsorListBottomSheetBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final FrameLayout container;
    public final ProgressBar loading;
    public final RecyclerView sponsors;

    public FragmentSponsorListBottomSheetBinding(FrameLayout rootView, FrameLayout container, ProgressBar loading, RecyclerView sponsors) {
        this.rootView = rootView;
        this.container = container;
        this.loading = loading;
        this.sponsors = sponsors;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSponsorListBottomSheetBinding bind(View view) {
        return app.participants2.SponsorListBindingFunction.INSTANCE.invoke(view);
    }
}
