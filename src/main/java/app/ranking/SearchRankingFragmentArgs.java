/*
 * Holds the two arguments of the ranking search screen, raceId and rankingId, and rebuilds them
 * from a navigation Bundle. Equality and hashing use both ids, so instances built from equal
 * bundles compare equal.
 */
package app.ranking;

import android.os.Bundle;

import app.navigation.NavigationArgs;
import app.text.DbStatementUtil;
import app.util.HashCombiner;

public final class SearchRankingFragmentArgs implements NavigationArgs {
    public final long raceId;
    public final long rankingId;

    public SearchRankingFragmentArgs(long j, long j2) {
        this.raceId = j;
        this.rankingId = j2;
    }

    public static final SearchRankingFragmentArgs fromBundle(Bundle bundle) {
        // raceId is checked before rankingId, so a bundle lacking both reports raceId as the
        // missing argument.
        if (!HashCombiner.hasArgument(bundle, "bundle", SearchRankingFragmentArgs.class, "raceId")) {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        // The value is read only after the key is known to exist, because Bundle.getLong returns 0
        // for an absent key and would hide the error.
        long j = bundle.getLong("raceId");
        if (!bundle.containsKey("rankingId")) {
            throw new IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue");
        }
        return new SearchRankingFragmentArgs(j, bundle.getLong("rankingId"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchRankingFragmentArgs)) {
            return false;
        }
        SearchRankingFragmentArgs searchRankingFragmentArgs = (SearchRankingFragmentArgs) obj;
        if (this.raceId == searchRankingFragmentArgs.raceId && this.rankingId == searchRankingFragmentArgs.rankingId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as the navigation action, so raceId 2 and rankingId 5 hash to 2 *
        // 31 + 5 = 67.
        return Long.hashCode(this.rankingId) + (Long.hashCode(this.raceId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder q = HashCombiner.beginToString(this.raceId, "SearchRankingFragmentArgs(raceId=", ", rankingId=");
        return DbStatementUtil.finishToString(this.rankingId, ")", q);
    }
}
