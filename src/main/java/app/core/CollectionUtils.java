package app.core;

import androidx.compose.runtime.Composer;

import app.replay.ReplayGraphComposablesKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nu.veldezo.event_core.data.model.UnitDistance;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions;

/** The race replay's line graph, called with an explicit composer as the compiled content does. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Draws the splits in [splits] as [options] picks (speed or pace) over the split distances
     * [labels] in [colors], marking the split [distance]; a tap reports a split number to
     * [onDistanceSelected]. The distance unit is the one the labels are shown in.
     */
    @SuppressWarnings("unchecked")
    public static void updateGraph(List splits, RaceReplayLineGraphOptions options, UnitDistance unit, Double distance,
            List labels, List colors, Function1 onDistanceSelected, Composer composer, int changed) {
        ReplayGraphComposablesKt.ReplayLineGraph(splits, options, unit, labels, colors, distance, onDistanceSelected, composer, 0);
    }
}
