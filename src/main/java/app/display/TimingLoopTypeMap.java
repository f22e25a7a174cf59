/*
 * Lookup table, filled once at class load, that gives START 1, SPLIT 2 and FINISH 3 by
 * TimingLoopType ordinal.
 */
package app.display;

import nu.veldezo.event_core.data.model.TimingLoopType;

public abstract class TimingLoopTypeMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$TimingLoopType;

    static {
        int[] is = new int[TimingLoopType.values().length];
        // Any other or missing constant keeps 0, because NoSuchFieldError is caught for each entry
        // separately.
        try {
            is[TimingLoopType.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimingLoopType.SPLIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimingLoopType.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$TimingLoopType = is;
    }
}
