/*
 * Stand-in for Google Maps' MapView (play-services-maps is not on the class path): a plain frame
 * whose map is created on demand. Its field a is the view's deferred lifecycle helper (under the
 * minified name the explore map card reads): a step run through it creates the map's delegate,
 * which hands out the map (a GoogleMapProxy, the GoogleMap stand-in) to getMapAsync callers.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public final deferred.DeferredLifecycleHelper a = new deferred.DeferredLifecycleHelper(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The map, handed to [callback] on the main thread (once the map exists). */
    public void getMapAsync(maps.internal.proxy.OnMapReadyListener callback) {
        a.runStep(null, new deferred.MapInitializer(a, null));
        Object delegate = a.getLifecycleDelegate();
        if (delegate != null) {
            ((maps.internal.proxy.MapReadyDelegate) delegate).getMapAsync(callback);
        } else {
            a.getPendingCallbacks().add(callback);
        }
    }
}
