/*
 * Keeps the state of MapController.moveAndDrawGpsPing across suspensions: the ping, start and end
 * positions and times, step counters, coordinates, distance, bearing, the resume result and a
 * label.
 */
package map;

import com.google.android.gms.maps.model.LatLng;

import continuation.ContinuationImpl;

import nu.veldezo.event_core.data.db.model.GpsPingEntity;

public final class GpsPingContinuation extends ContinuationImpl {
    public GpsPingEntity ping;
    public LatLng startPosition;
    public LatLng endPosition;
    public long startTime;
    public long endTime;
    public int step;
    public int stepCount;
    public double latitude;
    public double longitude;
    public double distance;
    public float bearing;
    public Object result;
    public int label;
    public final MapController controller;

    public GpsPingContinuation(MapController mapController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = mapController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label survive
        // the re-entry below.
        this.label |= Integer.MIN_VALUE;
        return this.controller.moveAndDrawGpsPing(null, null, this);
    }
}
