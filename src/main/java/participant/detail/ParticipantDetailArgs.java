/*
 * Navigation arguments for the participant detail sheet, holding the participant id. They are
 * built from a Bundle or a SavedStateHandle, and each path rejects a missing id with
 * IllegalArgumentException. The class also carries a mutable participant field that equals,
 * hashCode and toString ignore.
 */
package participant.detail;

import android.os.Bundle;

import navigation.NavArgs;

import strings.DbStatementUtil;

import util.HashCombiner;

public final class ParticipantDetailArgs implements NavArgs {
    public final long participantId;

    public ParticipantDetailArgs(long participantId) {
        this.participantId = participantId;
    }

    public static final ParticipantDetailArgs fromBundle(Bundle bundle) {
        // Presence is checked first because Bundle.getLong would return 0 for a missing key
        // instead of failing.
        if (!HashCombiner.hasArgument(bundle, "bundle", ParticipantDetailArgs.class, "participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        long participantId = bundle.getLong("participantId");
        return new ParticipantDetailArgs(participantId);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares participantId only, so two args with the same id but different participant
            // values are equal.
            return (obj instanceof ParticipantDetailArgs) && this.participantId == ((ParticipantDetailArgs) obj).participantId;
        }
        return true;
    }

    public final int hashCode() {
        // For a small non-negative id the hash is the id itself; e.g. 42 hashes to 42.
        return Long.hashCode(this.participantId);
    }

    public final String toString() {
        return DbStatementUtil.formatLong(this.participantId, "ParticipantDetailBottomSheetFragmentArgs(participantId=", ")");
    }

    /** The arguments as the sheet's view model reads them from its saved state (the same "participantId" key). */
    public static final ParticipantDetailArgs fromSavedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
        if (!handle.contains("participantId")) {
            throw new IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue");
        }
        Long participantId = handle.get("participantId");
        // A key present with a null value is rejected here, before unboxing to long would throw
        // NullPointerException.
        if (participantId == null) {
            throw new IllegalArgumentException("Argument \"participantId\" of type long does not support null values");
        }
        return new ParticipantDetailArgs(participantId);
    }

    /** The participant id under the name the detail sheet reads. */
    public final long getRegistrationId() {
        return participantId;
    }

    // The participant last tapped on the sheet's map (app/callbacks2/CallbackDispatcher stores it here)
    public nu.veldezo.event_core.data.model.Participant participant;

    public final void set(nu.veldezo.event_core.data.model.Participant participant) {
        // Replaces the stored participant; participantId stays as constructed.
        this.participant = participant;
    }
}
