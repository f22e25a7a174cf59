/*
 * Builds two tables that turn RaceState and ParticipantState ordinals into small case numbers for
 * switch statements. Race states BEFORE, AFTER and DURING map to 1, 2 and 3. Participant states
 * DID_NOT_FINISH and DISQUALIFIED map to 1 and 2.
 */
package app.race.live;

import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class DataSource {

    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState;

    static {

        int[] raceStates = new int[RaceState.values().length];
        // Every other ordinal keeps 0, which falls to a switch's default branch. If a constant is
        // absent from the enum at run time, the catch skips it.
        try {
            raceStates[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            raceStates[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            raceStates[RaceState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = raceStates;
        // Participant states other than the two below also keep 0.
        int[] participantStates = new int[ParticipantState.values().length];
        try {
            participantStates[ParticipantState.DID_NOT_FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            participantStates[ParticipantState.DISQUALIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$ParticipantState = participantStates;
    }
}
