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
        super(binding.root);
        this.item = binding;
        this.listener = listener;
    }
}
