/*
 * At class load, builds a table from DynamicOverlayType ordinal to switch case number: TRACX gives
 * 1, JUICHMOMENT gives 2, and other constants stay 0.
 */
package app.database;

import nu.veldezo.event_core.data.model.DynamicOverlayType;

public abstract class DynamicOverlayTypeSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$DynamicOverlayType;

    static {
        // Sized by values().length so every ordinal has a slot; a constant absent at run time is
        // skipped by the NoSuchFieldError catch.
        int[] overlayTypeMap = new int[DynamicOverlayType.values().length];
        try {
            overlayTypeMap[DynamicOverlayType.TRACX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            overlayTypeMap[DynamicOverlayType.JUICHMOMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$DynamicOverlayType = overlayTypeMap;
    }
}
