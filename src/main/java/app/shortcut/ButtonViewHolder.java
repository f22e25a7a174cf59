/*
 * A view holder that keeps its binding and passes the root layout to the base holder. During
 * construction it also hands itself and the ResultHandler to a helper, then tints the icon
 * background.
 */
package app.shortcut;

import app.databinding.ConstraintLayoutBinding;

import app.ui.overlay.ResultHandler;

import recycler.BaseViewHolder;

import app.event.ThemeColors;

public final class ButtonViewHolder extends BaseViewHolder {
    public final ConstraintLayoutBinding binding;

    public ButtonViewHolder(ConstraintLayoutBinding constraintLayoutBinding, ResultHandler resultHandler) {
        super(constraintLayoutBinding.rootLayout);
        this.binding = constraintLayoutBinding;
        android.support.v4.media.session.b_2.b0(this, resultHandler);
        // The tint is set once per holder, when it is created, not on each bind.
        constraintLayoutBinding.iconView.setBackgroundTintList(ThemeColors.getSecondaryColorStateList());
    }
}
