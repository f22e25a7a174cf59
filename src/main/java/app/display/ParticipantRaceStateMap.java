/*
 * Builds two lookup tables once at class load, turning ParticipantState and RaceState ordinals
 * into case numbers that start at 1. Constants that are not listed stay 0.
 */
package app.display;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class ParticipantRaceStateMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // Sizing by values().length gives one slot per constant, so any ordinal of the loaded enum
        // is a valid index.
        int[] is = new int[ParticipantState.values().length];
        // A NoSuchFieldError from a constant absent in the loaded enum is swallowed, so the later
        // entries are still filled.
        try {
            // This table covers nine participant states, from BEFORE 1 to DID_NOT_START 9. Its
            // numbers differ from ParticipantAndRaceStateMap, where PAUSED is 1, so a switch must
            // read the table of its own class.
            is[ParticipantState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.RESUMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.AFTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DID_NOT_FINISH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DISQUALIFIED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DID_NOT_START.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = is;
        // The RaceState table is a separate array with BEFORE 1, DURING 2 and AFTER 3, which is
        // the same numbering as the other map class.
        int[] is1 = new int[RaceState.values().length];
        try {
            is1[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = is1;
    }
}
