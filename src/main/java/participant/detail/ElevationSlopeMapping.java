/*
 * Builds, at class load, a table from ElevationGainSlope ordinal to case number: DOWNHILL 1,
 * UPHILL 2, FLAT 3.
 */
package participant.detail;

import nu.veldezo.event_core.feature.timetable.ElevationGainSlope;

// Maps elevation slope ordinals to switch case indices.
public abstract class ElevationSlopeMapping {
    public static final int[] $SwitchMap$nu$veldezo$event_core$feature$timetable$ElevationGainSlope;

    static {
        int[] is = new int[ElevationGainSlope.values().length];
        // If a constant is absent at run time, its catch leaves the slot at 0, so class loading
        // still completes.
        try {
            is[ElevationGainSlope.DOWNHILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ElevationGainSlope.UPHILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ElevationGainSlope.FLAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$feature$timetable$ElevationGainSlope = is;
    }
}
