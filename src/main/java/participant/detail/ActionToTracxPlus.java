/*
 * Navigation action from the participant detail sheet that carries a participant id and a race id.
 * It exposes them as a Bundle and compares actions by the pair.
 */
package participant.detail;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import navigation.NavDirections;

import strings.DbStatementUtil;

import util.HashCombiner;

public final class ActionToTracxPlus implements NavDirections {
    public final long participantId;
    public final long raceId;

    public ActionToTracxPlus(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    public final Bundle getArguments() {
        // A new Bundle is built on each call, so a caller can change it without affecting this
        // action.
        Bundle bundle = new Bundle();
        bundle.putLong("participantId", participantId);
        bundle.putLong("raceId", raceId);
        return bundle;
    }

    public final int getActionId() {
        return R.id.action_participantDetailBottomSheetFragment_to_tracxPlus;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionToTracxPlus) {

                ActionToTracxPlus action = (ActionToTracxPlus) obj;
                // Equal only when both participantId and raceId match.
                if (participantId == action.participantId) {
                    if (raceId == action.raceId)
                        return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // For small non-negative ids, Long.hashCode is the value itself: participantId 5 and
        // raceId 2 give 5 * 31 + 2 = 157.
        return Long.hashCode(raceId) + (Long.hashCode(participantId) * 31);
    }

    public final String toString() {
        // participantId goes to the first helper with the opening text and separator; raceId goes
        // to the second with the closing parenthesis.
        StringBuilder sb = HashCombiner.builderOf(participantId, "ActionParticipantDetailBottomSheetFragmentToTracxPlus(participantId=", ", raceId=");
        return DbStatementUtil.appendLong(raceId, ")", sb);
    }
}
