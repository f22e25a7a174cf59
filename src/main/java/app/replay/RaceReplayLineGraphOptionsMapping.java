/*
 * Gives RaceReplayLineGraphOptions ordinals switch case numbers: Speed maps to 1, Pace to 2, and
 * any other constant stays 0.
 */
package app.replay;

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions;

public abstract class RaceReplayLineGraphOptionsMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$plus$compare$replay$RaceReplayLineGraphOptions;

    static {
        int[] ordinals = new int[RaceReplayLineGraphOptions.values().length];
        // Each assignment is guarded on its own, so one missing constant leaves only its own slot
        // at 0.
        try {
            ordinals[RaceReplayLineGraphOptions.Speed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RaceReplayLineGraphOptions.Pace.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$plus$compare$replay$RaceReplayLineGraphOptions = ordinals;
    }
}
