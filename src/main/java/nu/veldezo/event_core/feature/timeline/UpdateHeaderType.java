package nu.veldezo.event_core.feature.timeline;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * The section headers of the timeline feed: the info shortcuts, the updates (with the switch that
 * shows or hides them) and the partners. A header with directions shows its action text and opens
 * them on a tap; one without is only logged.
 */
public enum UpdateHeaderType {
    // The info and partners headers' "see all" (TimelineClickHandler logs timeline_click_*_see_all)
    INFO(R.string.timeline_header_info, R.string.timeline_header_see_all, new androidx.navigation.ActionOnlyNavDirections(R.id.shortcutListFragment)),
    UPDATES(R.string.timeline_header_updates, null, null),
    PARTNERS(R.string.timeline_header_partners, R.string.timeline_header_see_all, new androidx.navigation.ActionOnlyNavDirections(R.id.sponsorListBottomSheetFragment));

    public final int titleRes;
    public final Integer actionTextRes;
    public final NavDirections directions;

    UpdateHeaderType(int titleRes, Integer actionTextRes, NavDirections directions) {
        this.titleRes = titleRes;
        this.actionTextRes = actionTextRes;
        this.directions = directions;
    }

    public final NavDirections getDirections() {
        return directions;
    }
}
