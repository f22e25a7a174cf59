/*
 * Wraps a spacer item binding as a list view holder. The binding's root is the item view, and the
 * holder and result handler are passed to b0 once the binding is stored.
 */
package app.participants;

import app.databinding.SpacerItemBinding;

import app.ui.overlay.ResultHandler;

import recyclerview.BaseViewHolder;

public final class BindingViewHolder extends BaseViewHolder {
    public final SpacerItemBinding binding;

    public BindingViewHolder(SpacerItemBinding spacerItemBinding, ResultHandler onClickListener) {
        super(spacerItemBinding.root);
        this.binding = spacerItemBinding;
        android.support.v4.media.session.b_2.b0(this, onClickListener);
    }
}
