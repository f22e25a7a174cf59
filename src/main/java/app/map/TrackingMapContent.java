package app.map;

import androidx.compose.runtime.Composer;

import java.util.Set;

import app.widget.MapSettingsSheetKt;
import kotlin.jvm.functions.Function1;
import nu.veldezo.event_core.feature.tracking.MapFeatures;
import nu.veldezo.event_core.feature.tracking.MapType;
import nu.veldezo.event_core.feature.tracking.MapViewMode;

/**
 * The map options sheet (app.widget's mapSettingsSheet) under the name the map screens' content
 * (app.ui.content.ContentRenderer kinds 5 and 10) calls it, with an explicit composer: the view
 * mode, map type and features chosen, whether only top-down is offered and whether the wind layer
 * is, and the three choices' handlers.
 */
public final class TrackingMapContent {
    private TrackingMapContent() {
    }

    @SuppressWarnings("unchecked")
    public static void show(Object mapMode, Object mapType, Object trackedItems, boolean highlighted, boolean showWeatherLayer,
            Function1<Object, ?> onViewModeSelected, Function1<Object, ?> onMapTypeSelected, Function1<Object, ?> onMapLayerToggled,
            Composer composer, int changed, int defaults) {
        MapSettingsSheetKt.mapSettingsSheet((MapViewMode) mapMode, (MapType) mapType, (Set<? extends MapFeatures>) trackedItems, highlighted,
                showWeatherLayer, (Function1) onViewModeSelected, (Function1) onMapTypeSelected, (Function1) onMapLayerToggled,
                composer, changed, defaults);
    }
}
