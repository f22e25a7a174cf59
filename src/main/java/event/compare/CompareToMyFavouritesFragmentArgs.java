/*
 * Immutable navigation arguments for the compare screen, holding a selected participant id and a
 * race id. fromBundle reads and checks both from a Bundle. Equality, hashing and the text form
 * depend only on the two ids.
 */
package event.compare;

import util.HashCombiner;

import navigation.FragmentArgs;

import dbutil.DbStatementUtil;

import android.os.Bundle;

public final class CompareToMyFavouritesFragmentArgs implements FragmentArgs {
    public final long selectedParticipantId;

    public final long raceId;

    public CompareToMyFavouritesFragmentArgs(long selectedParticipantId, long raceId) {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    public static final CompareToMyFavouritesFragmentArgs fromBundle(Bundle bundle) {
        // Both keys are required: either one missing throws IllegalArgumentException before any
        // object is built. The participant key is checked through a helper, the race key directly.
        if (!HashCombiner.hasArgument(bundle, "bundle", CompareToMyFavouritesFragmentArgs.class, "selectedParticipantId")) {
            throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
        }
        long selectedParticipantId = bundle.getLong("selectedParticipantId");
        if (!bundle.containsKey("raceId")) {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        return new CompareToMyFavouritesFragmentArgs(selectedParticipantId, bundle.getLong("raceId"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompareToMyFavouritesFragmentArgs)) {
            return false;
        }
        CompareToMyFavouritesFragmentArgs compareToMyFavouritesFragmentArgs = (CompareToMyFavouritesFragmentArgs) obj;
        // Two instances are equal only when both ids match exactly; the check is not limited to
        // instances of subclasses because the class is final.
        return this.selectedParticipantId == compareToMyFavouritesFragmentArgs.selectedParticipantId && this.raceId == compareToMyFavouritesFragmentArgs.raceId;
    }

    @Override
    public final int hashCode() {
        // Computes raceId's hash plus 31 times the participant's hash, with int overflow wrapping.
        // For example, participant 1 and race 2 give 2 + 31 = 33.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.selectedParticipantId) * 31);
    }

    @Override
    public final String toString() {
        // The two helpers assemble the class label, both ids and the closing parenthesis into the
        // text form.
        StringBuilder builder = HashCombiner.builderOf(this.selectedParticipantId, "CompareToMyFavouritesFragmentArgs(selectedParticipantId=", ", raceId=");
        return DbStatementUtil.finishWithLong(this.raceId, ")", builder);
    }
}
