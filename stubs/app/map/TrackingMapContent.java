// Stand-in for the Compose Google Map of the tracking and route maps (maps-compose GoogleMap with
// the tracked participants' markers), which is not on the class path: a map renderer that draws
// an empty map area (app.map.MapArea) and hands out no map, so the map callbacks are not called.
package app.map;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class TrackingMapContent {
    private TrackingMapContent() {
    }

    public static void show(Object mapMode, Object mapType, Object trackedItems, boolean highlighted, boolean eventTrackingMap,
            Function1<Object, ?> onMapReady, Function1<Object, ?> onCameraIdle, Function1<Object, ?> onMarkerClick,
            Composer composer, int changed, int defaults) {
        MapAreaKt.MapArea(composer, 0);
    }
}
