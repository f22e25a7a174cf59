/*
 * Holds a two-text row. The first label takes the theme text colour and is passed, with the holder
 * and the timeline callback, to a static helper.
 */
package app.home;

import app.databinding.TwoTextBinding;

import app.timeline.TimelineCallback;

import colors.ThemeColors;

import recycler.BaseViewHolder;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    public final TwoTextBinding binding;

    public TextViewHolder(TwoTextBinding twoTextBinding, TimelineCallback timelineCallback) {
        super(twoTextBinding.rootLayout);
        this.binding = twoTextBinding;
        TextView textView = twoTextBinding.firstLabel;
        textView.setTextColor(ThemeColors.textColor());
        // Runs after the colour is set, so the helper receives the label already styled.
        android.support.v4.media.session.b_2.a0(this, textView, timelineCallback);
    }
}
