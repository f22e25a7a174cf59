/*
 * One Function2 class that renders either a statistics header or a date row, chosen by the kind
 * each constructor sets, with both payloads kept in the untyped fields first and second and cast
 * back in invoke.
 */
package timeline;

import K0.k_2;

import dates.BundleFactory;

import java.time.ZonedDateTime;

import kotlin.y_2;

import nu.veldezo.event_core.data.model.TimelineHeaderComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class TimelineHeaderAction implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public TimelineHeaderAction(X0.n_2 instance, TimelineHeaderComponent.Statistics statistics, boolean enabled, int index) {
        // Kind 0: first holds the modifier, second the statistics.
        this.kind = 0;
        this.first = instance;
        this.second = statistics;
        this.flag = enabled;
    }

    public TimelineHeaderAction(ZonedDateTime dateTime, boolean enabled, Function0 action, int index) {
        // Kind 1: first holds the date and second the Function0; flag keeps the enabled value in
        // both kinds.
        this.kind = 1;
        this.first = dateTime;
        this.flag = enabled;
        this.second = action;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                X0.n_2 modifier = (X0.n_2) this.first;
                TimelineHeaderComponent.Statistics statistics = (TimelineHeaderComponent.Statistics) this.second;
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                int changed = K0.b_2.z(1);
                TimelineComposables.statisticsHeader(modifier, statistics, this.flag, composer, changed);
                break;
            // Default covers kind 1, the only other value the constructors set.
            default:
                ZonedDateTime zonedDateTime = (ZonedDateTime) this.first;
                Function0 action = (Function0) this.second;
                k_2 composer2 = (k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = K0.b_2.z(1);
                BundleFactory.dateRow(zonedDateTime, this.flag, action, composer2, changedFlags);
                break;
        }
        return y_2.a;
    }
}
