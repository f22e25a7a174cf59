/*
 * This continuation belongs to TrackingMapFragment.setUpMap. On resume it stores the result, sets
 * the sign bit of label without touching its lower bits, and calls setUpMap again with itself.
 */
package tracking;

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMapContinuation extends gd.c_2 {
    public final TrackingMapFragment fragment;
    public Object savedState;
    public Object result;
    public int label;

    public TrackingMapContinuation(TrackingMapFragment fragment, gd.c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override // gd.c_2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TrackingMapFragment.setUpMap(this.fragment, this);
    }
}
