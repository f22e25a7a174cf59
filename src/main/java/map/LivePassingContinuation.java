/*
 * Keeps the state of MapController.moveAndDrawParticipantDuringRelay across suspensions, holding
 * the passing, both positions, step counters, an index, bearing and distance. invokeSuspend stores
 * the resume result, sets label's top bit and re-enters that method with null arguments and this
 * object.
 */
package map;

import com.google.android.gms.maps.model.LatLng;

import continuation.ContinuationImpl;

import nu.veldezo.event_core.data.model.LivePassing;

public final class LivePassingContinuation extends ContinuationImpl {
    public LivePassing passing;
    public LatLng startPosition;
    public LatLng endPosition;
    public int step;
    public int stepCount;
    public int index;
    public float bearing;
    public double distance;
    public Object result;
    public int label;
    public final MapController controller;

    public LivePassingContinuation(MapController mapController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = mapController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.moveAndDrawParticipantDuringRelay(null, null, this);
    }
}
