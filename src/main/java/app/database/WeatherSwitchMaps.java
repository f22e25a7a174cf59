/*
 * At class load, builds two tables from enum ordinal to switch case number. Seventeen
 * WeatherCondition constants are numbered 1 to 17 and five WeatherAlertSeverity constants are
 * numbered 1 to 5, each in the order listed. Any constant not listed, or missing at run time,
 * keeps 0 in its slot.
 */
package app.database;

import nu.veldezo.event_core.data.model.WeatherAlertSeverity;
import nu.veldezo.event_core.data.model.WeatherCondition;

public abstract class WeatherSwitchMaps {
    /**
     * Indexed by WeatherCondition ordinal; each value is a case number from 1 to 17, or 0 for an
     * unlisted constant.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition;
    /**
     * Indexed by WeatherAlertSeverity ordinal; each value is a case number from 1 to 5, or 0.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$WeatherAlertSeverity;

    static {
        // One slot per constant, so every ordinal, including ones not listed below, is a valid
        // index that starts at 0.
        int[] conditionMap = new int[WeatherCondition.values().length];
        try {
            // Each assignment sits in its own try, so a missing CLEAR skips only this slot and the
            // later constants are still numbered.
            conditionMap[WeatherCondition.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.CLOUDY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.FOGGY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.HAZE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Numbers follow list position, not the enum order: MOSTLY_CLEAR gets 5 even though CLEAR
        // got 1 four entries earlier.
        try {
            conditionMap[WeatherCondition.MOSTLY_CLEAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.MOSTLY_CLOUDY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.PARTLY_CLOUDY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.SMOKY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // RAIN is the ninth entry, so its slot holds 9 wherever RAIN sits among the enum's
        // ordinals.
        try {
            conditionMap[WeatherCondition.RAIN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.DRIZZLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.SNOW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.WINDY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.THUNDERSTORM.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.HAIL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.ISOLATED_THUNDERSTORMS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            conditionMap[WeatherCondition.STRONG_STORMS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // The last condition entry gives 17; a WeatherCondition constant not listed above
            // would map to 0.
            conditionMap[WeatherCondition.BLOWING_DUST.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot has been filled, so readers see the finished table.
        $SwitchMap$nu$veldezo$event_core$data$model$WeatherCondition = conditionMap;
        // Built separately from the condition table, with numbering starting again at 1.
        int[] severityMap = new int[WeatherAlertSeverity.values().length];
        try {
            // EXTREME is listed first and gets 1; the numbers say nothing about the enum's own
            // order.
            severityMap[WeatherAlertSeverity.EXTREME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            severityMap[WeatherAlertSeverity.SEVERE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            severityMap[WeatherAlertSeverity.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            severityMap[WeatherAlertSeverity.MINOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN is the fifth entry, so its slot holds 5; a NoSuchFieldError here leaves it
            // at 0.
            severityMap[WeatherAlertSeverity.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Both tables are assigned once in this static block and are not reassigned anywhere in
        // this class.
        $SwitchMap$nu$veldezo$event_core$data$model$WeatherAlertSeverity = severityMap;
    }
}
