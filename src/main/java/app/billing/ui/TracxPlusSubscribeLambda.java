/*
 * Has the same coroutine shape as TracxPlusLambda over a SubscribeViewModel. create makes a new
 * instance for each continuation, and invoke runs that instance immediately. invokeSuspend passes
 * the resumed result to d_2.D.
 */
package app.billing.ui;

import billing.BillingClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TracxPlusSubscribeLambda extends SuspendLambda implements Function2 {
    public final SubscribeViewModel state;

    /**
     * Only the view model is stored; create passes null for the BillingClient.
     */
    public TracxPlusSubscribeLambda(BillingClient billingClient, SubscribeViewModel state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TracxPlusSubscribeLambda(null, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance per invoke keeps each run's continuation separate; the scope argument
        // is cast but not used by create.
        TracxPlusSubscribeLambda lambda = (TracxPlusSubscribeLambda)this.create((CoroutineScope)p1, (Continuation)p2);
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ni.d_2.D(result);
        throw null;
    }
}
