/*
 * Holds a participant id and a race id as one immutable value. a() packs both longs into a new
 * Bundle under the keys "participantId" and "raceId", and b() returns the fixed resource id
 * R.id.action_compare_to_raceReplay. equals, hashCode and toString all depend on exactly these two
 * fields.
 */
package app.compare;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import app.accessibility.HashCombiner;
import app.strings.DbStatementUtil;

public final class ActionCompareToRaceReplay implements M2.G_2 {
    public final long participantId;
    public final long raceId;

    public ActionCompareToRaceReplay(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putLong("participantId", this.participantId);
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final int b() {
        return R.id.action_compare_to_raceReplay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActionCompareToRaceReplay)) {
                return false;
            }
            ActionCompareToRaceReplay actionCompareToRaceReplay = (ActionCompareToRaceReplay) obj;
            if (this.participantId != actionCompareToRaceReplay.participantId) {
                return false;
            }
            return this.raceId == actionCompareToRaceReplay.raceId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 * hash(participantId) + hash(raceId). For participantId 1 and
        // raceId 2 that gives 31 * 1 + 2 = 33, because Long.hashCode of a small non-negative long
        // is the value itself.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.participantId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.newBuilder(this.participantId, "ActionCompareToRaceReplay(participantId=", ", raceId=");
        return DbStatementUtil.appendAndBuild(this.raceId, ")", builder);
    }
}
