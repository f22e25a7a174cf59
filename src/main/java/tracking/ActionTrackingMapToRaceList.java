/*
 * Navigation directions from the tracking map to the race list, carrying the selected race id as
 * selectedRaceId. getArguments puts that id in a Bundle, and equals, hashCode and toString all
 * depend only on that id, so two directions for the same race are interchangeable.
 */
package tracking;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import format.Formats;
import navigation.NavDirections;

public final class ActionTrackingMapToRaceList implements NavDirections {
    public final long selectedRaceId;

    public ActionTrackingMapToRaceList(long selectedRaceId) {
        this.selectedRaceId = selectedRaceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key string is the argument name the destination receives, so it must match on both
        // sides.
        bundle.putLong("selectedRaceId", this.selectedRaceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracking_map_to_race_list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionTrackingMapToRaceList)) {
            return false;
        }
        ActionTrackingMapToRaceList that = (ActionTrackingMapToRaceList) object;
        if (this.selectedRaceId != that.selectedRaceId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the two 32-bit halves, so for example -1 hashes to 0 because the
        // halves cancel.
        return Long.hashCode(this.selectedRaceId);
    }

    @Override
    public final String toString() {
        return Formats.wrapLong(this.selectedRaceId, "ActionTrackingMapToRaceList(selectedRaceId=", ")");
    }
}
