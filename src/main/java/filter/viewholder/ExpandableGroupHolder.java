/*
 * List row holder that keeps the row's binding, the given list and a listener. It builds a
 * FeatureToggleHandler from the second listener and sets it as the adapter of the row's nested
 * RecyclerView.
 */
package filter.viewholder;

import app.databinding.ListItemBinding;

import recycler.BaseViewHolder;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import eventfilter.FeatureToggleHandler;

import eventfilter.FilterActionListener;

import java.util.List;

import functions.Callback;

public final class ExpandableGroupHolder extends BaseViewHolder {
    public static final int DEFAULT_ORIENTATION = 0;
    public final ListItemBinding binding;
    public final List items;
    public final Callback callback;
    public final FeatureToggleHandler adapter;

    public ExpandableGroupHolder(
            ListItemBinding binding, List expanded,
            FilterActionListener listener, FilterActionListener adapterCallback
    ) {
        // The binding's root must be a LinearLayout; otherwise this cast throws
        // ClassCastException.
        super((LinearLayout) binding.rootView);
        this.binding = binding;
        this.items = expanded;
        this.callback = listener;
        // After the adapter is built, the title layout's transition is set not to animate parent
        // views, so changes inside that layout leave its ancestors unanimated. getLayoutTransition
        // returns null when no transition is set on the layout.
        this.adapter = new FeatureToggleHandler(adapterCallback);
        ((LinearLayout) binding.titleView).getLayoutTransition().setAnimateParentHierarchy(false);

        ((RecyclerView) binding.dividerView).setAdapter(adapter);
    }

}
