package app.display;

import builders.BuildingList;
import lists.ListBuilders;
import nu.veldezo.event_core.data.model.FifthModelType;
import nu.veldezo.event_core.data.model.FirstModelType;
import nu.veldezo.event_core.data.model.FourthModelType;
import nu.veldezo.event_core.data.model.SecondModelType;
import nu.veldezo.event_core.data.model.SeventhModelType;
import nu.veldezo.event_core.data.model.SixthModelType;
import nu.veldezo.event_core.data.model.ThirdModelType;

public final class ModelTypes {
    /**
     * Builds the list of the seven model types in fixed order; list position follows this order.
     */
    public static BuildingList createTypes() {
        BuildingList types = ListBuilders.create();
        types.add(FirstModelType.INSTANCE);
        types.add(SecondModelType.INSTANCE);
        types.add(ThirdModelType.INSTANCE);
        types.add(FourthModelType.INSTANCE);
        types.add(FifthModelType.INSTANCE);
        types.add(SixthModelType.INSTANCE);
        types.add(SeventhModelType.INSTANCE);
        // The list returned is the built form, not the list being added to.
        return ListBuilders.build(types);
    }
}
