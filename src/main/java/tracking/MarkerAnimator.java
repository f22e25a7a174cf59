/*
 * A repeating task that moves a marker one radius step along a fixed angle every 50 ms and cycles
 * its value through d. When the next position falls outside the bounds, the marker jumps to the
 * opposite edge. The owner's handler drives the repeat.
 */
package tracking;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.h_2;

public final class MarkerAnimator implements Runnable {
    public final h_2 marker;
    public final double angle;
    public final float radius;
    public final LatLngBounds bounds;
    public final WindArrowOverlay owner;
    /**
     * Alpha drops by 0.01 per run from 1.0 and resets to 1.0 once it reaches 0.2 or below. The
     * value passed to d therefore climbs from 0.01 to about 0.8 over roughly 80 runs (four
     * seconds), then drops back to 0.
     */
    public float alpha;

    public MarkerAnimator(h_2 marker, double angle, float radius, LatLngBounds latLngBounds, WindArrowOverlay windArrowOverlay) {
        this.marker = marker;
        this.angle = angle;
        this.radius = radius;
        this.bounds = latLngBounds;
        this.owner = windArrowOverlay;
        this.alpha = 1.0f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        h_2 animated = this.marker;
        // The angle is in radians, with sin moving latitude and cos moving longitude. An angle of
        // 0 moves the marker only in longitude by radius, and pi/2 moves it only in latitude.
        double latitude = animated.a().a + (this.radius * Math.sin(this.angle));
        double longitude = animated.a().b + (this.radius * Math.cos(this.angle));
        LatLng latLng = new LatLng(latitude, longitude);
        float faded = this.alpha - 0.01f;
        this.alpha = faded;
        if (faded <= 0.2f) {
            this.alpha = 1.0f;
        }
        float currentAlpha = this.alpha;
        animated.d(1.0f - currentAlpha);
        LatLngBounds latLngBounds = this.bounds;
        latLngBounds.getClass();
        double targetLatitude = latLng.a;
        LatLng southwest = latLngBounds.a;
        LatLng northeast = latLngBounds.b;
        // The longitude test handles bounds where southwest.b exceeds northeast.b. There, a point
        // is inside if it lies at or beyond either edge's own side.
        if (!(southwest.a <= targetLatitude && targetLatitude <= northeast.a)
                || !(southwest.b <= northeast.b
                        ? southwest.b <= latLng.b && latLng.b <= northeast.b
                        : southwest.b <= latLng.b || latLng.b <= northeast.b)) {
            // Outside the bounds: wrap around to the opposite edge.
            latitude = latitude > northeast.a ? southwest.a : latitude < southwest.a ? northeast.a : latitude;
            // A longitude past the east edge restarts at the west edge, and one below the west
            // edge restarts at the east edge; otherwise it is kept. For example, bounds 150 to 152
            // turn 152.3 into 150.
            double wrappedLongitude = northeast.b;
            if (longitude > wrappedLongitude) {
                wrappedLongitude = southwest.b;
            } else if (!(longitude < southwest.b)) {
                wrappedLongitude = longitude;
            }
            animated.c(new LatLng(latitude, wrappedLongitude));
        } else {
            animated.c(latLng);
        }
        // The task reposts itself on every run, and nothing in run stops the repeat.
        this.owner.handler.postDelayed(this, 50L);
    }
}
