/*
 * Coroutine body that reports a public image error. It passes a new ApiFailure2 carrying
 * ErrorCode.PUBLIC_IMAGE_ERROR to the stored callback and finishes with Unit. invoke() copies the
 * lambda onto the given continuation and runs that copy immediately.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ImageErrorNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final functions.Callback callback;

    public ImageErrorNotifier(functions.Callback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageErrorNotifier(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageErrorNotifier imageErrorNotifier = (ImageErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        imageErrorNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new failure object is built on every run, so the callback never receives a shared
        // instance.
        this.callback.invoke(new errors.ApiFailure2(errorcodes.ErrorCode.PUBLIC_IMAGE_ERROR));
        return kotlin.Unit.INSTANCE;
    }
}
