/*
 * Acts as a coroutine body bound to a SubscribeViewModel. create makes a fresh instance tied to a
 * new continuation, and invoke runs it at once. invokeSuspend hands the resumed result to d_2.D
 * and then completes with Unit.
 */
package app.billing.ui;

import billing.BillingClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TracxPlusLambda extends SuspendLambda implements Function2 {
    public final SubscribeViewModel state;

    /**
     * Only the view model is stored; the BillingClient parameter is not kept, and create passes
     * null for it.
     */
    public TracxPlusLambda(BillingClient billingClient, SubscribeViewModel state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TracxPlusLambda(null, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a new instance through create, so one run's continuation is never
        // shared with another. The scope is cast but create does not read it.
        TracxPlusLambda lambda = (TracxPlusLambda)this.create((CoroutineScope)p1, (Continuation)p2);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // COROUTINE_SUSPENDED is read but not returned, so this body finishes without suspending.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);
        return Unit.INSTANCE;
    }
}
