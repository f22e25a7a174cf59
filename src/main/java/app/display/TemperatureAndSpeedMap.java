/*
 * Builds at class load the same two tables as SpeedAndTemperatureMap, temperature first: Celsius
 * 1, Fahrenheit 2, kilometres per hour 1 and miles per hour 2.
 */
package app.display;

import nu.veldezo.event_core.data.model.UnitSpeed;
import nu.veldezo.event_core.data.model.UnitTemperature;

public abstract class TemperatureAndSpeedMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed;

    static {
        int[] is = new int[UnitTemperature.values().length];
        // A NoSuchFieldError for a constant absent at runtime is ignored, so that slot is left at
        // 0 and the next entry is still tried.
        try {
            is[UnitTemperature.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UnitTemperature.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature = is;
        // The speed array is separate from the temperature array; the two share case numbers but
        // not storage.
        int[] is1 = new int[UnitSpeed.values().length];
        try {
            is1[UnitSpeed.KILOMETERS_PER_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[UnitSpeed.MILES_PER_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed = is1;
    }
}
