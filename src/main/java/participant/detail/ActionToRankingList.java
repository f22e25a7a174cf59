/*
 * Navigation action from the participant detail sheet to the ranking list, carrying fixed
 * arguments.
 */
package participant.detail;

import android.os.Bundle;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import navigation.NavDirections;

public final class ActionToRankingList implements NavDirections {
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Both ids are -1 for every instance; neither can be set.
        bundle.putLong("rankingId", -1L);
        bundle.putLong("raceId", -1L);
        return bundle;
    }

    public final int getActionId() {
        return R.id.action_participantDetailBottomSheetFragment_to_ranking_list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // The class holds no state, so any two instances are equal.
            return (obj instanceof ActionToRankingList) && true;
        }
        return true;
    }

    public final int hashCode() {
        long rankingId = -1L;
        // Long.hashCode(-1) is 0, so this always returns 0, which agrees with equals.
        return Long.hashCode(-1L) + ((Long.hashCode(rankingId) + 0) * 31);
    }

    public final String toString() {
        return "ActionParticipantDetailBottomSheetFragmentToRankingList(rankingId=-1, raceId=-1)";
    }
}
