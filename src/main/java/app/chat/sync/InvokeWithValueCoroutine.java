/*
 * Delivers one ImageMeta to a callback from within a coroutine. invokeSuspend passes the stored
 * value to callback.invoke and returns Unit, never suspending. The invoke() entry creates a fresh
 * instance for the given continuation and runs it directly.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import app.model.ImageMeta;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class InvokeWithValueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final functions.Callback callback;

    public final ImageMeta imageMeta;

    public InvokeWithValueCoroutine(functions.Callback callback, ImageMeta imageMeta, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.imageMeta = imageMeta;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeWithValueCoroutine(this.callback, this.imageMeta, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fail with ClassCastException unless the arguments are a CoroutineScope and a
        // Continuation.
        InvokeWithValueCoroutine invokeWithValueCoroutine = (InvokeWithValueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        invokeWithValueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The ImageMeta instance given to the constructor is handed over as is; nothing is copied
        // or checked for null here.
        this.callback.invoke(this.imageMeta);
        return kotlin.Unit.INSTANCE;
    }
}
