/*
 * Describes one navigation action as a value: the action id from R plus a participant id and a
 * race id. When the navigation library asks for arguments, both ids go into a new Bundle under the
 * keys "participantId" and "raceId". Equality, hashing and the string form all use just those two
 * ids, so two actions with the same pair are interchangeable.
 */
package app.billing.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import strings.DbStatementUtil;

import support.HashCombiner;

public final class ActionTracxPlusSubscribeToTracxPlus implements NavDirections {
    public final long participantId;
    public final long raceId;

    public ActionTracxPlusSubscribeToTracxPlus(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_tracxPlusSubscribe_to_tracxPlus;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These key strings must match the ones TracxPlusSubscribeFragmentArgs.fromBundle looks
        // up; a mismatch makes that side fall back to -1.
        bundle.putLong("participantId", this.participantId);
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.startBuilder(this.participantId, "ActionTracxPlusSubscribeToTracxPlus(participantId=", ", raceId=");
        return DbStatementUtil.finishBuilder(this.raceId, ")", builder);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, combined as 31 * h(participantId) + h(raceId); for
        // example, ids 1 and 2 give 31 * 1 + 2 = 33, and larger values wrap as int overflow.
        return Long.hashCode(this.participantId) * 31 + Long.hashCode(this.raceId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionTracxPlusSubscribeToTracxPlus)) {
            return false;
        } else {
            ActionTracxPlusSubscribeToTracxPlus action = (ActionTracxPlusSubscribeToTracxPlus)other;
            if (this.participantId != action.participantId) {
                return false;
            } else {
                return this.raceId == action.raceId;
            }
        }
    }
}
