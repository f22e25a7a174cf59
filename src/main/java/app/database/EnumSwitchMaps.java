/*
 * Fills three int arrays once, when the class is initialised, indexed by the run-time ordinal of a
 * Sport, RaceStartType or PassingTriggerType constant. Each listed constant gets a fixed case
 * number counting up from 1, so a switch that reads its number from here keeps working if the
 * enum's declaration order changes. Ordinals not assigned below keep the array default of 0.
 */
package app.database;

import nu.veldezo.event_core.data.model.PassingTriggerType;
import nu.veldezo.event_core.data.model.RaceStartType;
import nu.veldezo.event_core.data.model.Sport;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Length equals Sport.values().length at run time; RUNNING maps to 1 and so on in the written
     * order up to UNKNOWN at 22.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$Sport;
    /**
     * GUNTIME gives 1 and CHIPTIME gives 2.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType;
    /**
     * TIMELINE gives 1, DISTANCE 2 and MIXED 3.
     */
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType;

    static {
        // Sizing by values().length keeps every ordinal in range, so an enum with more constants
        // than are listed here just leaves the extra slots at 0.
        int[] sportMap = new int[Sport.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // raises NoSuchFieldError only for that entry; the error is dropped, that slot stays 0,
        // and the remaining entries are still filled.
        try {
            sportMap[Sport.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.CYCLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.SWIMMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.WALKING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.TRIATHLON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.INLINE_SKATING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.ICE_SKATING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.OBSTACLE_RUN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.DUATHLON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.HANDCYCLE_RACE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.WHEELCHAIR_RACE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.MOTOR_SPORTS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.MOUNTAIN_BIKE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.CROSS_COUNTRY_SKIING_BIATHLON.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.HORSE_RACING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.ALPINE_SKIING_SNOWBOARD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.CANOE_KAYAK.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.ROWING.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.SNOWBOARDING.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.OTHER_SPORTS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.MELLAREL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            sportMap[Sport.UNKNOWN.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        // The static field is set only after all entries are written, and class initialisation
        // finishes before other code can read it, so readers always see a complete table.
        $SwitchMap$nu$veldezo$event_core$data$model$Sport = sportMap;
        int[] startTypeMap = new int[RaceStartType.values().length];
        try {
            startTypeMap[RaceStartType.GUNTIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            startTypeMap[RaceStartType.CHIPTIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$RaceStartType = startTypeMap;
        int[] triggerTypeMap = new int[PassingTriggerType.values().length];
        try {
            triggerTypeMap[PassingTriggerType.TIMELINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            triggerTypeMap[PassingTriggerType.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            triggerTypeMap[PassingTriggerType.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$nu$veldezo$event_core$data$model$PassingTriggerType = triggerTypeMap;
    }
}
