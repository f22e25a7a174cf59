/*
 * Builds two lookup tables that turn a ParticipantState or RaceState ordinal into a case number. A
 * 0 entry, the array default, means the constant has no case.
 */
package app.participants;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] participantMapping = new int[ParticipantState.values().length];
        try {
            // A NoSuchFieldError from a constant absent at run time is swallowed, which leaves
            // that slot 0 and the rest of the table intact.
            participantMapping[ParticipantState.DID_NOT_FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantMapping[ParticipantState.DISQUALIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = participantMapping;
        int[] raceMapping = new int[RaceState.values().length];
        try {
            // This table numbers DURING 2 and AFTER 3, the reverse of RaceStateMapping, so the two
            // tables' numbers must not be mixed.
            raceMapping[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            raceMapping[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            raceMapping[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = raceMapping;
    }
}
