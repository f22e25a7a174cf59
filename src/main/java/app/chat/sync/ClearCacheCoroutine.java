/*
 * Suspend lambda that, when run, calls the bound DispatchingLambda once and completes with Unit
 * without suspending. invoke() makes a fresh copy tied to the given continuation through create()
 * and runs that copy's body at once.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import app.profile.startnumber2.DispatchingLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ClearCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DispatchingLambda dispatchingLambda;

    public ClearCacheCoroutine(DispatchingLambda dispatchingLambda, Continuation continuation) {
        super(2, continuation);
        this.dispatchingLambda = dispatchingLambda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance, so continuation state is not shared, while the same
        // lambda is carried over.
        return new ClearCacheCoroutine(this.dispatchingLambda, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result, so the lambda is
        // then skipped.
        ResultKt.throwOnFailure(obj);
        this.dispatchingLambda.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
