/*
 * Gives each RaceState constant's ordinal a case number: BEFORE is 1, AFTER is 2 and DURING is 3.
 * Any constant not listed stays 0, and a constant that is absent at run time is skipped without
 * error.
 */
package app.participants;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] mapping = new int[RaceState.values().length];
        try {
            mapping[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RaceState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = mapping;
    }
}
