/*
 * Describes the navigation step from the ranking list to the ranking filter screen, carrying one
 * ranking id that the filter screen receives in its bundle under the key rankingId. Equality and
 * hashing depend on that id only, so two actions built with the same id are interchangeable.
 */
package app.ranking;

import android.os.Bundle;

import app.navigation.NavigationAction;
import app.text.DbStatementUtil;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class ActionRankingListToRankingFilterFragment implements NavigationAction {
    public final long rankingId;

    public ActionRankingListToRankingFilterFragment(long j) {
        this.rankingId = j;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("rankingId", this.rankingId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_ranking_list_to_rankingFilterFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRankingListToRankingFilterFragment)) {
            return false;
        }
        ActionRankingListToRankingFilterFragment actionRankingListToRankingFilterFragment = (ActionRankingListToRankingFilterFragment) obj;
        return this.rankingId == actionRankingListToRankingFilterFragment.rankingId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so for a rankingId of 42 the
        // hash is simply 42.
        return Long.hashCode(this.rankingId);
    }

    @Override
    public final String toString() {
        return DbStatementUtil.concat(this.rankingId, "ActionRankingListToRankingFilterFragment(rankingId=", ")");
    }
}
