/*
 * Describes one navigation step from the ranking list to the race list that carries a single race
 * id, which the destination reads from its argument bundle under the key selectedRaceId. Two
 * instances are equal, and hash alike, exactly when their ids match.
 */
package app.ranking;

import android.os.Bundle;

import app.navigation.NavigationAction;
import app.text.DbStatementUtil;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class ActionRankingListToRaceList implements NavigationAction {
    public final long selectedRaceId;

    public ActionRankingListToRaceList(long j) {
        this.selectedRaceId = j;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so changes a caller makes to it never reach this
        // action or other callers.
        Bundle bundle = new Bundle();
        bundle.putLong("selectedRaceId", this.selectedRaceId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_ranking_list_to_race_list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRankingListToRaceList)) {
            return false;
        }
        ActionRankingListToRaceList actionRankingListToRaceList = (ActionRankingListToRaceList) obj;
        return this.selectedRaceId == actionRankingListToRaceList.selectedRaceId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectedRaceId);
    }

    @Override
    public final String toString() {
        return DbStatementUtil.concat(this.selectedRaceId, "ActionRankingListToRaceList(selectedRaceId=", ")");
    }
}
