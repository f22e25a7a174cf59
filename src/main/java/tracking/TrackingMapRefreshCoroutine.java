/*
 * Coroutine body that posts one MapAction to the view model's map controller. create builds a
 * fresh copy bound to a new continuation, and invoke builds that copy and runs its body right
 * away. The body has no suspension point, so it finishes in one step.
 */
package tracking;

import continuation.Continuation;

import app.coroutine.CoroutineScope;

import events.MapAction;

import functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.ResultKt;

import suspending.SuspendLambda;

public final class TrackingMapRefreshCoroutine extends SuspendLambda implements Function2 {
    public final TrackingMapViewModel viewModel;
    public final MapAction refresh;

    public TrackingMapRefreshCoroutine(TrackingMapViewModel viewModel, MapAction refresh, Continuation continuation) {
        // Arity 2 matches the scope and the continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackingMapRefreshCoroutine(this.viewModel, this.refresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not kept; only the continuation reaches the new instance.
        TrackingMapRefreshCoroutine trackingMapRefreshCoroutine = (TrackingMapRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        trackingMapRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so nothing is posted in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.mapController.post(this.refresh);
        return Unit.INSTANCE;
    }
}
