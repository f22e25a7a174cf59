/*
 * Maps RaceState and ProfileRole constants to small case numbers through tables indexed by
 * ordinal. BEFORE, DURING and AFTER become 1 to 3, and PARTICIPANT, SUPPORTER and VOLUNTEER become
 * 1 to 3. Any other constant reads as 0.
 */
package app.profile2;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.data.model.RaceState;

public abstract class ProfileSwitchMaps {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceState;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole;

    static {
        int[] is = new int[RaceState.values().length];
        // Each entry has its own try. A constant absent at run time then raises NoSuchFieldError
        // for that entry only and leaves the others filled.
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
        int[] is1 = new int[ProfileRole.values().length];
        try {
            is1[ProfileRole.PARTICIPANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ProfileRole.SUPPORTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ProfileRole.VOLUNTEER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$ProfileRole = is1;
    }
}
