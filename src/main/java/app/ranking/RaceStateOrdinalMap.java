/*
 * Fills the table once when the class loads: BEFORE gets 1, AFTER 2, DURING 3, and any other
 * ordinal keeps 0.
 */
package app.ranking;

import nu.veldezo.event_core.data.model.RaceState;

// Maps RaceState ordinals to switch case numbers.
public abstract class RaceStateOrdinalMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;

    static {
        int[] iArr = new int[RaceState.values().length];
        // Each constant is set inside its own guard, so a constant absent at run time leaves only
        // its own slot at 0 and the others are still filled.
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
