/*
 * Builds two static lookup tables once at class load, turning ParticipantState and RaceState
 * ordinals into small case numbers. Each array is sized by its enum's values(), and any constant
 * not listed keeps 0.
 */
package app.display;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class ParticipantAndRaceStateMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] is = new int[ParticipantState.values().length];
        try {
            // Numbering starts at PAUSED, so BEFORE, DID_NOT_START and any other unlisted
            // ParticipantState get 0. In ParticipantRaceStateMap, BEFORE is 1 and PAUSED is 2.
            is[ParticipantState.PAUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.AFTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.FINISHED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DID_NOT_FINISH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ParticipantState.DISQUALIFIED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = is;
        // RaceState has its own array with BEFORE 1, DURING 2 and AFTER 3. It is independent of
        // the participant table even where names such as DURING match.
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
