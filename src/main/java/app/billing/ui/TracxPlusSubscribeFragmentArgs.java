/*
 * Rebuilds, through fromBundle, the participant id and race id carried by a navigation Bundle
 * under the keys that ActionTracxPlusSubscribeToTracxPlus.getArguments writes. Any id whose key is
 * absent becomes -1. Equality, hashing and the string form use both ids, so two args objects with
 * the same pair are equal.
 */
package app.billing.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import strings.DbStatementUtil;

import support.HashCombiner;

public final class TracxPlusSubscribeFragmentArgs implements NavArgs {
    public final long participantId;
    public final long raceId;

    public TracxPlusSubscribeFragmentArgs(long participantId, long raceId) {
        this.participantId = participantId;
        this.raceId = raceId;
    }

    public static final TracxPlusSubscribeFragmentArgs fromBundle(Bundle bundle) {
        long participantId;
        long raceId;
        // The participant key is checked through HashCombiner.containsKey, which also receives the
        // name "bundle" and this class. The race key uses Bundle.containsKey directly.
        if (HashCombiner.containsKey(bundle, "bundle", TracxPlusSubscribeFragmentArgs.class, "participantId")) {
            participantId = bundle.getLong("participantId");
        } else {
            participantId = -1;
        }

        if (bundle.containsKey("raceId")) {
            raceId = bundle.getLong("raceId");
        } else {
            // -1 is what a caller sees when the key was never put. For example, a bundle without
            // "raceId" yields raceId = -1, so -1 has to be read as absent, not as a real race.
            raceId = -1;
        }

        return new TracxPlusSubscribeFragmentArgs(participantId, raceId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.startBuilder(this.participantId, "TracxPlusSubscribeFragmentArgs(participantId=", ", raceId=");
        return DbStatementUtil.finishBuilder(this.raceId, ")", builder);
    }

    @Override
    public final int hashCode() {
        // Same 31-based combination as the action class. For example, two missing ids (-1 and -1)
        // hash to 31 * 0 + 0 = 0, because Long.hashCode(-1) is 0.
        return Long.hashCode(this.participantId) * 31 + Long.hashCode(this.raceId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TracxPlusSubscribeFragmentArgs)) {
            return false;
        } else {
            TracxPlusSubscribeFragmentArgs args = (TracxPlusSubscribeFragmentArgs)other;
            if (this.participantId != args.participantId) {
                return false;
            } else {
                return this.raceId == args.raceId;
            }
        }
    }

    /** The race of the purchase (the compiled content reads it as the event id it continues to). */
    public long getEventId() {
        return raceId;
    }
}
