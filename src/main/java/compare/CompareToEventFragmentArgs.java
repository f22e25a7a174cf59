/*
 * Holds the two long navigation arguments for a compare screen, read from a Bundle by fromBundle,
 * with value-based equals, hashCode and toString.
 */
package compare;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class CompareToEventFragmentArgs implements NavArgs {
    public final long raceId;
    public final long selectedParticipantId;

    /**
     * Parameter order is participant then race, the reverse of the field declarations; both are
     * long, so swapped arguments compile and silently mix the ids.
     */
    public CompareToEventFragmentArgs(long selectedParticipantId, long raceId) {
        this.selectedParticipantId = selectedParticipantId;
        this.raceId = raceId;
    }

    public static final CompareToEventFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so the bundle unparcels with this class's loader.
        bundle.setClassLoader(CompareToEventFragmentArgs.class.getClassLoader());
        // Presence is checked first because getLong returns 0 for a missing key, which would
        // otherwise pass as a real id.
        if (!bundle.containsKey("selectedParticipantId")) {
            throw new IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue");
        }
        long selectedParticipantId = bundle.getLong("selectedParticipantId");
        if (!bundle.containsKey("raceId")) {
            throw new IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue");
        }
        return new CompareToEventFragmentArgs(selectedParticipantId, bundle.getLong("raceId"));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompareToEventFragmentArgs)) {
            return false;
        }
        CompareToEventFragmentArgs compareToEventFragmentArgs = (CompareToEventFragmentArgs) obj;
        return this.selectedParticipantId == compareToEventFragmentArgs.selectedParticipantId && this.raceId == compareToEventFragmentArgs.raceId;
    }

    public int hashCode() {
        // Example: participant 1 and race 2 give 1 * 31 + 2 = 33, while the swapped pair gives 63,
        // so the multiplier keeps swapped ids from colliding here.
        return Long.hashCode(this.raceId) + (Long.hashCode(this.selectedParticipantId) * 31);
    }

    public String toString() {
        return "CompareToEventFragmentArgs(selectedParticipantId=" + this.selectedParticipantId + ", raceId=" + this.raceId + ")";
    }
}
