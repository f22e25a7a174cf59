/*
 * Navigation directions from the tracking map to the race detail destination, passing one race id
 * under the key raceId. Two instances are equal exactly when their raceId values match, and the
 * hash and the string form come from that same id.
 */
package tracking;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import format.Formats;
import navigation.NavDirections;

public final class ActionTrackingMapToJalnoRex implements NavDirections {
    public final long raceId;

    public ActionTrackingMapToJalnoRex(long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracking_map_to_race_detail;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionTrackingMapToJalnoRex)) {
            return false;
        }
        ActionTrackingMapToJalnoRex that = (ActionTrackingMapToJalnoRex) object;
        if (this.raceId != that.raceId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors the high and low 32 bits, so for example raceId 5 hashes to 5.
        return Long.hashCode(this.raceId);
    }

    @Override
    public final String toString() {
        return Formats.wrapLong(this.raceId, "ActionTrackingMapToJalnoRex(raceId=", ")");
    }
}
