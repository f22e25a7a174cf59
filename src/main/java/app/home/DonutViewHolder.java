/*
 * Builds and holds the timeline row shown while no profile is linked. create inflates the layout,
 * puts its follow button and progress view into a binding, and wraps the tap callback in a
 * ChatPresenter. The constructor then makes the whole row clickable and colours the ring's
 * finished stroke from the theme.
 */
package app.home;

import app.databinding.MarkerPoiBinding;

import app.timeline.ActionClickListener;
import app.timeline.ChatPresenter;

import colors.ThemeColors;

import recycler.BaseViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

public final class DonutViewHolder extends BaseViewHolder {
    public final MarkerPoiBinding binding;
    public final ChatPresenter onClick;

    public DonutViewHolder(MarkerPoiBinding markerPoiBinding, ChatPresenter chatPresenter) {
        // The binding's rootView is cast to ConstraintLayout, so the binding must be built around
        // a layout of that type.
        super((ConstraintLayout) markerPoiBinding.rootView);
        this.binding = markerPoiBinding;
        this.onClick = chatPresenter;
        ((ConstraintLayout) markerPoiBinding.rootView).setOnClickListener(new ActionClickListener(3, this));
        ((DonutProgress) markerPoiBinding.second).setFinishedStrokeColor(ThemeColors.progressColor());
    }

    /** The placeholder shown while no profile is linked (an add icon in a ring); a tap runs [onClick]. */
    public static DonutViewHolder create(ViewGroup parent, Function0<Unit> onClick) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_no_profile, parent, false);
        // Views are found by id in the inflated root; if an id is absent from the layout,
        // findViewById returns null and that slot in the binding is null.
        MarkerPoiBinding binding = new MarkerPoiBinding(root, root.findViewById(R.id.followButton), root.findViewById(R.id.participantProgress), 0);
        // The plain callback is wrapped in a ChatPresenter, and that presenter is what the
        // constructor stores as onClick.
        return new DonutViewHolder(binding, new ChatPresenter(onClick));
    }
}
