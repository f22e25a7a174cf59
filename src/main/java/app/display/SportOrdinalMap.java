/*
 * Static table, built at class load, that turns each Sport ordinal into a case number from 1 to
 * 14, with RUNNING first and OTHER_SPORTS last. Sports that are not listed, or are absent at
 * runtime, keep 0.
 */
package app.display;

import nu.veldezo.event_core.data.model.Sport;

public abstract class SportOrdinalMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$Sport;

    static {
        // The array has one slot per Sport constant, so every ordinal is a valid index even if the
        // enum has constants not listed below.
        int[] is = new int[Sport.values().length];
        // Every assignment has its own try, so a NoSuchFieldError for one missing constant skips
        // only that slot.
        try {
            is[Sport.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.CYCLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.ICE_SKATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.WALKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.OBSTACLE_RUN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.SWIMMING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.INLINE_SKATING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.DUATHLON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.MOUNTAIN_BIKE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // ALPINE_SKIING_SNOWBOARD and SNOWBOARDING get distinct numbers, 10 and 11, so a
            // switch keyed on this table can treat them differently.
            is[Sport.ALPINE_SKIING_SNOWBOARD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.SNOWBOARDING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.HORSE_RACING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[Sport.MOTOR_SPORTS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // OTHER_SPORTS has its own number, 14. A constant not listed here yields 0, not 14.
            is[Sport.OTHER_SPORTS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$Sport = is;
    }
}
