/*
 * Maps each RaceState ordinal to a case number for switch statements: BEFORE to 1, AFTER to 2 and
 * DURING to 3. Any other state is left at 0.
 */
package app.home;

import nu.veldezo.event_core.data.model.RaceState;

public abstract class RaceStateMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        // Sized from the current enum, so a state added later still gets a slot and maps to 0.
        int[] iArr = new int[RaceState.values().length];
        // Each entry is guarded so that a constant missing at runtime leaves its slot at 0 instead
        // of failing class loading.
        try {
            iArr[RaceState.BEFORE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RaceState.AFTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RaceState.DURING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceState = iArr;
    }
}
