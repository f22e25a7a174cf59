/*
 * Holds the inflated filter-row layout and its switch, so an adapter can reach the switch without
 * its own lookups. inflate builds the views and hands the root to bind, which wraps the root and
 * the switch found by its id.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import nu.veldezo.event_core.components.SwitchItem;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of item_filter_toggle.xml (app.filter.FilterAdapter). An on/off filter row.
 */
public final class ItemFilterToggleBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final SwitchItem firstSwitch;

    public ItemFilterToggleBinding(LinearLayout rootView, SwitchItem firstSwitch) {
        this.rootView = rootView;
        this.firstSwitch = firstSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFilterToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params fitting it. attachToParent
        // false keeps the inflater from attaching it, and the addView below attaches it only on
        // request.
        View root = inflater.inflate(R.layout.item_filter_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterToggleBinding bind(View view) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemFilterToggleBinding((LinearLayout) view, view.findViewById(R.id.firstSwitch));
    }
}
