/*
 * Keeps the participant, position and rotation of MapController.moveAndDrawParticipant across
 * suspensions. On resume it records the result, sets the top bit of label and calls that method
 * again with three null arguments, passing itself as the continuation.
 */
package map;

import com.google.android.gms.maps.model.LatLng;

import continuation.ContinuationImpl;

import nu.veldezo.event_core.data.model.Participant;

public final class ParticipantLocationContinuation extends ContinuationImpl {
    public Participant participant;
    public LatLng position;
    public float rotation;
    public Object result;
    public int label;
    public final MapController controller;

    public ParticipantLocationContinuation(MapController mapController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = mapController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.moveAndDrawParticipant(null, null, null, this);
    }
}
