package app.feature;

import androidx.compose.runtime.Composer;

import app.dispatch3.JalnoRexChartsKt;

/** The race statistics row (app.dispatch3's RaceStatsRow composable) as compiled content calls it, with an explicit composer. */
public final class RaceStatsRow {
    private RaceStatsRow() {
    }

    public static void render(String distance, String avgSpeed, String estimatedFinish, String men, String women, Composer composer, int changed) {
        JalnoRexChartsKt.RaceStatsRow(distance, avgSpeed, estimatedFinish, men, women, composer, changed);
    }
}
