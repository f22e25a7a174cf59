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
        super((LinearLayout) binding.getRoot());
        this.item = binding;
        this.listener = listener;
    }

    // The unit section rows of the settings list (eventfilter.FeatureToggleHandler mode 3) take
    // a plain click callback (the chosen unit) instead of a listener
    @SuppressWarnings("rawtypes")
    public kotlin.jvm.functions.Function1 callback;

    @SuppressWarnings("rawtypes")
    public LinearItemViewHolder(MarkerPoiBinding binding, kotlin.jvm.functions.Function1 callback) {
        super((LinearLayout) binding.getRoot());
        this.item = binding;
        this.listener = null;
        this.callback = callback;
    }

    // The click in the form app.compare.CallbackDispatcher reports it (the row's position and
    // the chosen unit); the callback gets the unit
    public void callback(int position, Object value) {
        callback.invoke(value);
    }
}
