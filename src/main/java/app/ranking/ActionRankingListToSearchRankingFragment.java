/*
 * Describes the navigation step from the ranking list to the ranking search screen with a race id
 * and a ranking id. The bundle keys raceId and rankingId match the ones
 * SearchRankingFragmentArgs.fromBundle requires, so renaming either key here makes that parsing
 * throw IllegalArgumentException.
 */
package app.ranking;

import android.os.Bundle;

import app.navigation.NavigationAction;
import app.text.DbStatementUtil;
import app.util.HashCombiner;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class ActionRankingListToSearchRankingFragment implements NavigationAction {
    public final long raceId;
    public final long rankingId;

    public ActionRankingListToSearchRankingFragment(long j, long j2) {
        this.raceId = j;
        this.rankingId = j2;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("raceId", this.raceId);
        bundle.putLong("rankingId", this.rankingId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_ranking_list_to_searchRankingFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRankingListToSearchRankingFragment)) {
            return false;
        }
        ActionRankingListToSearchRankingFragment actionRankingListToSearchRankingFragment = (ActionRankingListToSearchRankingFragment) obj;
        if (this.raceId == actionRankingListToSearchRankingFragment.raceId && this.rankingId == actionRankingListToSearchRankingFragment.rankingId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both ids as 31 times the race hash plus the ranking hash: raceId 2 and
        // rankingId 5 give 2 * 31 + 5 = 67, while swapping the ids gives 5 * 31 + 2 = 157, so the
        // order of the ids matters.
        return Long.hashCode(this.rankingId) + (Long.hashCode(this.raceId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder q = HashCombiner.beginToString(this.raceId, "ActionRankingListToSearchRankingFragment(raceId=", ", rankingId=");
        return DbStatementUtil.finishToString(this.rankingId, ")", q);
    }
}
