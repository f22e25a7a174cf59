/*
 * A task that moves a marker along the owner's direction and fades it in 50 ms steps. Once alpha
 * reaches zero, it removes the marker from the map and from the owner's list.
 */
package tracking;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.h_2;

public final class MarkerFadeRunnable implements Runnable {
    public final WindArrowOverlay owner;
    public final h_2 marker;
    public final double angle;
    public final float step;
    public float alpha;

    public MarkerFadeRunnable(WindArrowOverlay windArrowOverlay, R7.d_2 map, float zoom, h_2 marker) {
        this.owner = windArrowOverlay;
        this.marker = marker;
        this.alpha = 1.0f;
        this.angle = Math.toRadians(windArrowOverlay.getWindDirection());
        float cameraZoom = map.g().b;
        // The step halves for each zoom level above 15 and doubles for each level below. For
        // example, offset 10 at zoom 14 gives 10 * 1e-4 * 2 = 0.002 degrees per run.
        this.step = windArrowOverlay.getArrowOffset() * 1.0E-4f * ((float) Math.pow(2.0d, 15.0f - zoom));
    }

    @Override // java.lang.Runnable
    public final void run() {
        h_2 animated = this.marker;
        LatLng latLng = animated.a();
        double latitude = latLng.a;
        double sin = Math.sin(this.angle);
        double distance = this.step;
        double newLatitude = (sin * distance) + latitude;
        LatLng current = animated.a();
        double longitude = current.b;
        double cos = (Math.cos(this.angle) * distance) + longitude;
        animated.c(new LatLng(newLatitude, cos));
        float faded = this.alpha - 0.05f;
        this.alpha = faded;
        WindArrowOverlay windArrowOverlay = this.owner;
        // After about 20 runs, roughly one second, alpha reaches zero. At that point the marker is
        // removed and the task is not reposted.
        if (faded <= 0.0f) {
            animated.b();
            windArrowOverlay.getArrows().remove(animated);
        } else {
            animated.d(1.0f - faded);
            windArrowOverlay.handler.postDelayed(this, 50L);
        }
    }
}
