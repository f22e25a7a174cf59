/*
 * Builds, at class load, a table from RaceState ordinal to case number: BEFORE 1, DURING 2, AFTER
 * 3, and 0 for any other constant. RaceStateDuringBeforeMapping numbers DURING 1 and BEFORE 2, so
 * the two tables are not interchangeable.
 */
package participant.detail;

import nu.veldezo.event_core.data.model.RaceState;

// Maps race state ordinals to switch case indices.
public abstract class RaceStateMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] is = new int[RaceState.values().length];
        try {
            is[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RaceState.DURING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RaceState.AFTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = is;
    }
}
