package app.home;

import app.databinding.MarkerPoiBinding;

import app.timeline.ActionClickListener;
import app.timeline.ChatPresenter;

import colors.ThemeColors;

import recycler.BaseViewHolder;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * The whole row is clickable, and the donut's finished stroke takes the theme progress colour.
 */
public final class DonutViewHolder extends BaseViewHolder {
    public final MarkerPoiBinding binding;
    public final ChatPresenter onClick;

    public DonutViewHolder(MarkerPoiBinding markerPoiBinding, ChatPresenter chatPresenter) {
        super((ConstraintLayout) markerPoiBinding.root);
        this.binding = markerPoiBinding;
        this.onClick = chatPresenter;
        ((ConstraintLayout) markerPoiBinding.root).setOnClickListener(new ActionClickListener(3, this));
        ((DonutProgress) markerPoiBinding.second).setFinishedStrokeColor(ThemeColors.progressColor());
    }
}
