/*
 * Static tables that turn enum ordinals into fixed case numbers: GUNTIME maps to 1 and CHIPTIME to
 * 2, MALE maps to 1 and FEMALE to 2.
 */
package app.participant.stats;

import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.shared.data.model.Gender;

public abstract class RaceGenderSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType;
    public static final int[] $SwitchMap$nu$veldezo$shared$data$model$Gender;

    static {
        // Sized to the constant count, so each ordinal has a slot and any unlisted constant reads
        // 0.
        int[] iArr = new int[RaceStartType.values().length];
        // Each entry has its own guard, so a missing constant leaves only its own slot at 0 while
        // the rest still fill.
        try {
            iArr[RaceStartType.GUNTIME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RaceStartType.CHIPTIME.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType = iArr;
        int[] iArr2 = new int[Gender.values().length];
        try {
            iArr2[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$nu$veldezo$shared$data$model$Gender = iArr2;
    }
}
