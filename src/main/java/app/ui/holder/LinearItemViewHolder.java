package app.ui.holder;

import android.widget.LinearLayout;

import app.text.MultiActionFunction;
import app.databinding.MarkerPoiBinding;
import recycler.BaseViewHolder;

/**
 * Holds the binding and listener for a marker row; binding is done elsewhere.
 */
public final class LinearItemViewHolder extends BaseViewHolder {

    public final MarkerPoiBinding item;
    public final MultiActionFunction listener;

    public LinearItemViewHolder(MarkerPoiBinding binding, MultiActionFunction listener) {
        super((LinearLayout) binding.root);
        this.item = binding;
        this.listener = listener;
    }
}
