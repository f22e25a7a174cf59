/*
 * Navigation arguments for the tracking map screen: a participant id, a race id and whether the
 * screen was opened from a tile. fromBundle reads each key and uses a default when it is missing:
 * -1 for either id and false for the flag. equals compares all three fields, and hashCode and
 * toString are built from them.
 */
package tracking;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.v1_2;

import navigation.NavArgs;
import support.Support;

public final class TrackingMapFragmentArgs implements NavArgs {
    public final long participantId;
    public final long raceId;
    public final boolean isFromTile;

    public TrackingMapFragmentArgs(long participantId, long raceId, boolean isFromTile) {
        this.participantId = participantId;
        this.raceId = raceId;
        this.isFromTile = isFromTile;
    }

    public static final TrackingMapFragmentArgs fromBundle(Bundle bundle) {
        long participantId;
        long raceId;
        boolean isFromTile;
        // participantId is looked up through Support.hasBundleKey, while raceId and isFromTile use
        // containsKey on the bundle directly.
        if (Support.hasBundleKey(bundle, "bundle", TrackingMapFragmentArgs.class, "participantId")) {
            participantId = bundle.getLong("participantId");
        } else {
            // -1 marks a missing id in both id fields.
            participantId = -1;
        }
        if (bundle.containsKey("raceId")) {
            raceId = bundle.getLong("raceId");
        } else {
            raceId = -1;
        }
        if (bundle.containsKey("isFromTile")) {
            isFromTile = bundle.getBoolean("isFromTile");
        } else {
            // For example, a bundle holding only raceId 7 gives participantId -1, raceId 7 and
            // isFromTile false.
            isFromTile = false;
        }
        return new TrackingMapFragmentArgs(participantId, raceId, isFromTile);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TrackingMapFragmentArgs)) {
            return false;
        }
        TrackingMapFragmentArgs that = (TrackingMapFragmentArgs) object;
        if (this.participantId != that.participantId) {
            return false;
        }
        if (this.raceId != that.raceId) {
            return false;
        }
        // All three fields must match, so two instances that differ only in isFromTile are not
        // equal.
        return this.isFromTile == that.isFromTile;
    }

    @Override
    public final int hashCode() {
        // The hash takes all three fields as input, the same fields that equals compares.
        return Boolean.hashCode(this.isFromTile) + v1_2.f(Long.hashCode(this.participantId) * 31, 31, this.raceId);
    }

    @Override
    public final String toString() {
        return Support.builderWithLong(this.participantId, "TrackingMapFragmentArgs(participantId=", ", raceId=")
                .append(this.raceId).append(", isFromTile=").append(this.isFromTile).append(")").toString();
    }
}
