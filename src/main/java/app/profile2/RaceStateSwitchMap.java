/*
 * Maps DURING to 1 and AFTER to 2 in a table indexed by RaceState ordinal. BEFORE and any other
 * constant read as 0, and a constant missing at run time is skipped through the caught
 * NoSuchFieldError.
 */
package app.profile2;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] is = new int[RaceState.values().length];
        try {
            is[RaceState.DURING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = is;
    }
}
