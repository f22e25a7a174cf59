/*
 * Function2 that wraps the statistics header in the default app theme: it builds a
 * TimelineHeaderContent with the same statistics and flag, passes it through S0.d_2.e and hands
 * the result to ProvideDefaultAppTheme.
 */
package timeline;

import K0.k_2;

import K0.o_2;

import app.theme.AppThemeKt2;

import kotlin.y_2;

import nu.veldezo.event_core.data.model.TimelineHeaderComponent;

import kotlin.jvm.functions.Function2;

public final class TimelineHeaderLambda implements Function2 {
    public final boolean showDetails;
    public final TimelineHeaderComponent.Statistics statistics;

    public TimelineHeaderLambda(TimelineHeaderComponent.Statistics statistics, boolean showDetails) {
        this.statistics = statistics;
        this.showDetails = showDetails;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        o_2 composer2;
        // Same skip test as TimelineHeaderContent: low bits equal to 2 together with o_2.z() lead
        // to P() instead of rendering.
        if ((((Number) obj2).intValue() & 3) == 2 && (composer2 = (o_2) composer).z()) {
            composer2.P();
        } else {
            AppThemeKt2.ProvideDefaultAppTheme(null, false, S0.d_2.e(-1234379540, new TimelineHeaderContent(this.statistics, this.showDetails), composer), composer, 384, 3);
        }
        return y_2.a;
    }
}
