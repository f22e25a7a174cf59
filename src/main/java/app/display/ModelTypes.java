/*
 * Builds an ordered list of the seven preset singletons from the event data model.
 */
package app.display;

import builders.BuildingList;
import lists.ListBuilders;
import nu.veldezo.event_core.data.model.CurrentMonthPreset;
import nu.veldezo.event_core.data.model.TodayPreset;
import nu.veldezo.event_core.data.model.AllPreset;
import nu.veldezo.event_core.data.model.UpcomingPreset;
import nu.veldezo.event_core.data.model.RecentPreset;
import nu.veldezo.event_core.data.model.LivePreset;
import nu.veldezo.event_core.data.model.FinishedPreset;

public final class ModelTypes {
    /**
     * Each call starts a fresh builder from ListBuilders.create, so callers never share one
     * builder.
     */
    public static BuildingList createTypes() {
        BuildingList types = ListBuilders.create();
        // The presets are added in this order: today, upcoming, finished, all, current month, live
        // and recent.
        types.add(TodayPreset.INSTANCE);
        types.add(UpcomingPreset.INSTANCE);
        types.add(FinishedPreset.INSTANCE);
        types.add(AllPreset.INSTANCE);
        types.add(CurrentMonthPreset.INSTANCE);
        types.add(LivePreset.INSTANCE);
        types.add(RecentPreset.INSTANCE);
        // The value returned is the result of ListBuilders.build applied to the filled builder.
        return ListBuilders.build(types);
    }
}
