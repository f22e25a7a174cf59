/*
 * Runs the bound DispatchingLambda a single time inside a coroutine and returns Unit; it never
 * suspends. The Function2 entry point builds a new copy with create() for the supplied
 * CoroutineScope and continuation, then runs that copy's body directly.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import app.profile.startnumber2.DispatchingLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class RefreshCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DispatchingLambda dispatchingLambda;

    public RefreshCacheCoroutine(DispatchingLambda dispatchingLambda, Continuation continuation) {
        super(2, continuation);
        this.dispatchingLambda = dispatchingLambda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCacheCoroutine(this.dispatchingLambda, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation; other types
        // fail the casts with ClassCastException.
        RefreshCacheCoroutine refreshCacheCoroutine = (RefreshCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refreshCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the lambda is reached.
        ResultKt.throwOnFailure(obj);
        this.dispatchingLambda.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
