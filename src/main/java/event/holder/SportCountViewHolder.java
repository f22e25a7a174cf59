/*
 * Holds one sport count card: it keeps the CardItemBinding, roots the item at its card view and
 * passes itself with onClick to b_2.b0.
 */
package event.holder;

import app.databinding.CardItemBinding;

import recycler.BaseViewHolder;

import app.program.ui.MultiActionLambda;

public final class SportCountViewHolder extends BaseViewHolder {
    public final CardItemBinding binding;

    public SportCountViewHolder(CardItemBinding binding, MultiActionLambda onClick) {
        super(binding.cardView);
        this.binding = binding;
        android.support.v4.media.session.b_2.b0(this, onClick);
    }
}
