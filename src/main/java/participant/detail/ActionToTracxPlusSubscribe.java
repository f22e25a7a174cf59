/*
 * Navigation action from the participant detail sheet to the subscribe destination. It carries a
 * participant id and a race id as Bundle arguments and compares actions by both.
 */
package participant.detail;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import navigation.NavDirections;

import strings.DbStatementUtil;

import util.HashCombiner;

public final class ActionToTracxPlusSubscribe implements NavDirections {
    public final long participantId;
    public final long raceId;

    public ActionToTracxPlusSubscribe(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    public final Bundle getArguments() {
        // Each call builds a separate Bundle, so a caller's edits do not carry into later calls.
        Bundle bundle = new Bundle();
        bundle.putLong("participantId", participantId);
        bundle.putLong("raceId", raceId);
        return bundle;
    }

    public final int getActionId() {
        return R.id.action_participantDetailBottomSheetFragment_to_tracxPlusSubscribe;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionToTracxPlusSubscribe) {

                ActionToTracxPlusSubscribe action = (ActionToTracxPlusSubscribe) obj;
                // participantId is checked first, then raceId; both must match.
                if (this.participantId == action.participantId) {
                    if (this.raceId == action.raceId) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        long participantId = this.participantId;
        // Mixes both ids: participantId 3 and raceId 10 give 3 * 31 + 10 = 103, because
        // Long.hashCode of a small non-negative long is the long itself.
        return Long.hashCode(this.raceId) + (Long.hashCode(participantId) * 31);
    }

    public final String toString() {
        // participantId goes in with the opening text and separator, and raceId with the closing
        // parenthesis.
        StringBuilder sb = HashCombiner.builderOf(this.participantId, "ActionParticipantDetailBottomSheetFragmentToTracxPlusSubscribe(participantId=", ", raceId=");
        return DbStatementUtil.appendLong(this.raceId, ")", sb);
    }
}
