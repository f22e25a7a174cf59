/*
 * Holds one long rankingId read from an Android Bundle by fromBundle; equality, hash and text form
 * depend on that value alone.
 */
package app.filter;

import app.util.HashCombiner;

import android.os.Bundle;

public final class RankingFilterFragmentArgs implements androidx.navigation.NavArgs {
    public final long rankingId;

    public RankingFilterFragmentArgs(long rankingId) {
        this.rankingId = rankingId;
    }

    public static final RankingFilterFragmentArgs fromBundle(Bundle bundle) {
        // A missing argument fails fast with IllegalArgumentException instead of letting getLong
        // fall back to its default of 0.
        if (!HashCombiner.hasArgument(bundle, "bundle", RankingFilterFragmentArgs.class, "rankingId")) {
            throw new IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue");
        } else {
            return new RankingFilterFragmentArgs(bundle.getLong("rankingId"));
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RankingFilterFragmentArgs)) {
            return false;
        } else {
            RankingFilterFragmentArgs other = (RankingFilterFragmentArgs)o;
            return this.rankingId == other.rankingId;
        }
    }

    public int hashCode() {
        return Long.hashCode(this.rankingId);
    }

    /**
     * For rankingId 42 this yields RankingFilterFragmentArgs(rankingId=42).
     */
    public String toString() {
        long id = this.rankingId;
        StringBuilder builder = new StringBuilder("RankingFilterFragmentArgs(rankingId=");
        builder.append(id);
        builder.append(')');
        return builder.toString();
    }
}
