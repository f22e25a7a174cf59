package app.home;

import app.databinding.ConstraintLayoutBinding;

import app.text.EventIdMatcher;

import colors.ThemeColors;

import recycler.BaseViewHolder;

/**
 * The view holder attaches the matcher through a helper and tints the icon background with the
 * theme colour at construction time.
 */
public final class ProgressViewHolder extends BaseViewHolder {
    public final ConstraintLayoutBinding binding;

    public ProgressViewHolder(ConstraintLayoutBinding constraintLayoutBinding, EventIdMatcher eventIdMatcher) {
        super(constraintLayoutBinding.rootLayout);
        this.binding = constraintLayoutBinding;
        android.support.v4.media.session.b_2.b0(this, eventIdMatcher);
        constraintLayoutBinding.iconView.setBackgroundTintList(ThemeColors.backgroundTint());
    }
}
