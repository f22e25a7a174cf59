/*
 * Holds the suspended state of RouteMapFragment.setupMap, which resumes through invokeSuspend with
 * this object.
 */
package app.event.tracking;

import coroutine.ContinuationImpl;

import nu.veldezo.event_core.feature.route.RouteMapFragment;

public final class RouteMapContinuation extends ContinuationImpl {

	public Object result;
	public Object resultValue;
	public int label;
	public final RouteMapFragment fragment;
	public RouteMapContinuation(RouteMapFragment fragment, ContinuationImpl completion) {
		super(completion);
		this.fragment = fragment;
	}

	@Override
	public final Object invokeSuspend(Object next) {
		this.resultValue = next;
		// Setting the sign bit of label marks this continuation as resumed, so setupMap reuses it
		// instead of creating a new one.
		this.label = label |= -2147483648;
		return RouteMapFragment.setupMap(this.fragment, this);
	}
}
