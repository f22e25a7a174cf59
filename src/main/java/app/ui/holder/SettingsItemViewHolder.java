package app.ui.holder;

import app.text.MultiActionFunction;
import app.databinding.ImageTextBinding;
import recycler.BaseViewHolder;

/**
 * Holds the binding and listener for a settings row; binding is done elsewhere.
 */
public final class SettingsItemViewHolder extends BaseViewHolder {

    public final ImageTextBinding item;
    public final MultiActionFunction listener;

    public SettingsItemViewHolder(ImageTextBinding binding, MultiActionFunction listener) {
        super(binding.getRoot());
        this.item = binding;
        this.listener = listener;
    }

    // The feature rows of the settings list (eventfilter.FeatureToggleHandler mode 2) take a
    // plain click callback (the toggled feature) instead of a listener
    @SuppressWarnings("rawtypes")
    public kotlin.jvm.functions.Function1 callback;

    @SuppressWarnings("rawtypes")
    public SettingsItemViewHolder(ImageTextBinding binding, kotlin.jvm.functions.Function1 callback) {
        super(binding.getRoot());
        this.item = binding;
        this.listener = null;
        this.callback = callback;
    }

    // The click in the form app.compare.CallbackDispatcher reports it (the row's position and
    // the chosen feature); the callback gets the feature
    public void callback(int position, Object value) {
        callback.invoke(value);
    }
}
