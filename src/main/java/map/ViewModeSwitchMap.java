/*
 * Maps each MapViewMode ordinal to a fixed case number, TOP_DOWN 1 through HELICOPTER 4, so
 * switches keep working if the enum's order changes.
 */
package map;

import nu.veldezo.event_core.feature.tracking.MapViewMode;

public abstract class ViewModeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode;

    static {
        // Sized from values() at class load; a constant absent at run time raises
        // NoSuchFieldError, caught per entry, and its slot stays 0.
        int[] is = new int[MapViewMode.values().length];
        try {
            is[MapViewMode.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapViewMode.CHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapViewMode.LEAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[MapViewMode.HELICOPTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$tracking$MapViewMode = is;
    }
}
