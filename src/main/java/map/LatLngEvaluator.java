/*
 * Lets an Android property animator move a LatLng by handing each frame's fraction and the start
 * and end positions to MapGeometry.interpolate.
 */
package map;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

import app.render.MapGeometry;

public final class LatLngEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return MapGeometry.INSTANCE.interpolate((LatLng) startValue, (LatLng) endValue, fraction);
    }
}
