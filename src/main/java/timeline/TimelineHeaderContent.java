/*
 * Function2 that renders the statistics header with no modifier unless the call takes the skip
 * branch.
 */
package timeline;

import K0.k_2;

import K0.o_2;

import kotlin.y_2;

import nu.veldezo.event_core.data.model.TimelineHeaderComponent;

import kotlin.jvm.functions.Function2;

public final class TimelineHeaderContent implements Function2 {
    public final boolean showDetails;
    public final TimelineHeaderComponent.Statistics statistics;

    public TimelineHeaderContent(TimelineHeaderComponent.Statistics statistics, boolean showDetails) {
        this.statistics = statistics;
        this.showDetails = showDetails;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        o_2 composer2;
        // Skips only when the low two bits of the second argument equal 2 and o_2.z() is true,
        // then calls P(); for example 6 & 3 = 2 may skip, while 3 & 3 = 3 always renders.
        if ((((Number) obj2).intValue() & 3) == 2 && (composer2 = (o_2) composer).z()) {
            composer2.P();
        } else {
            TimelineComposables.statisticsHeader(null, this.statistics, this.showDetails, composer, 0);
        }
        return y_2.a;
    }
}
