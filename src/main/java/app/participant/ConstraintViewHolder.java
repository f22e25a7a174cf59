/*
 * A list row view holder that keeps the ListItemBinding and hands its root view, cast to
 * ConstraintLayout, to the base holder.
 */
package app.participant;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ListItemBinding;

import recycler.BaseViewHolder;

public final class ConstraintViewHolder extends BaseViewHolder {
    public final ListItemBinding binding;

    public ConstraintViewHolder(ListItemBinding listItemBinding) {
        super((ConstraintLayout) listItemBinding.rootView);
        this.binding = listItemBinding;
    }
}
