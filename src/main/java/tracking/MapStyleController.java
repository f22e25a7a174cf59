/*
 * Switches a Google map between a muted style and a default style according to the current
 * MapFeatures value. setFeatures stores the new value and applies a style only when the value
 * changed and a map is attached.
 */
package tracking;

import android.content.Context;

import com.google.android.gms.maps.model.k_2;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import maps.internal.proxy.GoogleMapProxy;

import nu.veldezo.event_core.feature.tracking.MapFeatures;

public final class MapStyleController {
    public final Context context;
    public GoogleMapProxy map;
    public MapFeatures features;
    public k_2 defaultStyle;

    public MapStyleController(Context context) {
        this.context = context;
    }

    public final void setFeatures(MapFeatures mapFeatures) {
        // Compares by reference, so repeating the current value does nothing, even if no map was
        // attached when that value was first stored.
        if (this.features != mapFeatures) {
            this.features = mapFeatures;
            GoogleMapProxy googleMapProxy = this.map;
            if (googleMapProxy == null) {
                return;
            }
            if (mapFeatures == MapFeatures.MUTED) {
                googleMapProxy.setMapStyle(k_2.d(this.context, R.raw.map_style_muted));
            } else {
                // Any value other than MUTED, null included, restores defaultStyle.
                googleMapProxy.setMapStyle(this.defaultStyle);
            }
        }
    }
}
