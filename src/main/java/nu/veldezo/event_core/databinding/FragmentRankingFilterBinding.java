/*
 * Holds the ranking filter screen's views: a LinearLayout root, back and reset buttons, the
 * content layout, a loader, the filter list and the confirm button. inflate inflates the layout
 * unattached and hands the root to bind, which fills the constructor in its parameter order.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/**
 * View binding of fragment_ranking_filter.xml (RankingFilterFragment): the back and reset buttons,
 * the filter rows' list with its loader, and the confirm button; in the constructor order that
 * app.filter.FilterBindingFunction uses.
 */
public final class FragmentRankingFilterBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final EventActionButton back;
    public final EventButton buttonConfirm;
    public final LinearLayout content;
    public final ProgressBar loader;
    public final RecyclerView recycler;
    public final Button reset;

    /**
     * Parameters are in field order, so callers building the binding directly must pass the views
     * in exactly this order.
     */
    public FragmentRankingFilterBinding(LinearLayout rootView, EventActionButton back, EventButton buttonConfirm,
                                        LinearLayout content, ProgressBar loader, RecyclerView recycler, Button reset) {
        this.rootView = rootView;
        this.back = back;
        this.buttonConfirm = buttonConfirm;
        this.content = content;
        this.loader = loader;
        this.recycler = recycler;
        this.reset = reset;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added after inflating.
     */
    public static FragmentRankingFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ranking_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRankingFilterBinding bind(View view) {
        // The lookups are plain findViewById calls with no null check, so a missing id gives a
        // null field instead of an exception. Only the root is checked, by the cast, which throws
        // ClassCastException unless it is a LinearLayout.
        return new FragmentRankingFilterBinding((LinearLayout) view, view.findViewById(R.id.back),
                view.findViewById(R.id.button_confirm), view.findViewById(R.id.content),
                view.findViewById(R.id.loader), view.findViewById(R.id.recycler), view.findViewById(R.id.reset));
    }
}
