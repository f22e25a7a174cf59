/*
 * Builds, once during class initialization, an array indexed by ParticipantState ordinal that
 * gives the nine named constants case numbers 1 to 9 in the order BEFORE, DURING, RESUMED, PAUSED,
 * AFTER, FINISHED, DID_NOT_FINISH, DISQUALIFIED, DID_NOT_START.
 */
package app.database;

import nu.veldezo.event_core.data.model.ParticipantState;

/**
 * Ordinal lookup table used by switches over {@link ParticipantState}.
 */
public abstract class ParticipantStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;

    static {
        // Sized from values(), so any constant not named below still has a slot, left at 0, which
        // no case number uses.
        int[] table = new int[ParticipantState.values().length];
        try {
            // Each entry has its own try, so a constant absent from the ParticipantState loaded at
            // run time skips only that entry.
            table[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.PAUSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.DID_NOT_FINISH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.DISQUALIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            table[ParticipantState.DID_NOT_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = table;
    }
}
