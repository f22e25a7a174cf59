/*
 * At class load, builds two tables from enum ordinal to switch case number. RankingStatus maps
 * OFFICIAL to 1 and UNOFFICIAL to 2. TimingType maps CHIPTIME to 1, RACETIME to 2 and GUNTIME to
 * 3. Any slot not set stays 0.
 */
package app.database;

import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

public abstract class RankingTimingSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$RankingStatus;
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$TimingType;

    static {
        // Case numbers follow the order listed here, not the enum's ordinals; each catch skips a
        // constant that is absent at run time and leaves its slot at 0.
        int[] rankingStatusMap = new int[RankingStatus.values().length];
        try {
            rankingStatusMap[RankingStatus.OFFICIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            rankingStatusMap[RankingStatus.UNOFFICIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$RankingStatus = rankingStatusMap;
        // A second, independent table sized by TimingType.values().length; a failure in the first
        // table does not affect it.
        int[] timingTypeMap = new int[TimingType.values().length];
        try {
            timingTypeMap[TimingType.CHIPTIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timingTypeMap[TimingType.RACETIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // timingTypeMap[GUNTIME.ordinal()] becomes 3 wherever GUNTIME sits in the enum.
            timingTypeMap[TimingType.GUNTIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$TimingType = timingTypeMap;
    }
}
