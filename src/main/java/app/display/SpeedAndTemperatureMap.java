/*
 * Maps UnitSpeed and UnitTemperature ordinals to case numbers at class load: kilometres per hour
 * 1, miles per hour 2, Celsius 1 and Fahrenheit 2.
 */
package app.display;

import nu.veldezo.event_core.data.model.UnitSpeed;
import nu.veldezo.event_core.data.model.UnitTemperature;

public abstract class SpeedAndTemperatureMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature;

    static {
        int[] is = new int[UnitSpeed.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is ignored, so its slot
        // stays 0 while the other entries are still set.
        try {
            is[UnitSpeed.KILOMETERS_PER_HOUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UnitSpeed.MILES_PER_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$UnitSpeed = is;
        // The temperature table is built after the speed table. TemperatureAndSpeedMap builds the
        // same pair of tables in the reverse order.
        int[] is1 = new int[UnitTemperature.values().length];
        try {
            is1[UnitTemperature.CELSIUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[UnitTemperature.FAHRENHEIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$UnitTemperature = is1;
    }
}
