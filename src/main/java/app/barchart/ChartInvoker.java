/*
 * Renders BarGraphKt.barGraph into the given composer using a stored modifier, bar graph data and
 * action callback, then returns Unit. It takes the two-argument (composer, changed flags) shape
 * but ignores the incoming flags and passes updateChangedFlags(7) instead.
 */
package app.barchart;

import app.display.BarGraphData;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ChartInvoker implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final BarGraphData barGraphData;
    public final Function0 onAction;

    /**
     * The changed parameter is accepted but not stored; only variant and the three values are
     * kept.
     */
    public ChartInvoker(Modifier modifier, BarGraphData barGraphData, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.barGraphData = barGraphData;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Every variant, 0 or any other, runs the same barGraph call.
        switch (variant) {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    BarGraphKt.barGraph(modifier, this.barGraphData, onAction, composer, flags);
                    break;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    BarGraphKt.barGraph(modifier, this.barGraphData, onAction, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
