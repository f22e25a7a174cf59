/*
 * Sends a PUBLIC_IMAGE_ERROR failure, wrapped in a fresh ApiFailure2, to the stored callback and
 * returns Unit without suspending. Starting it through invoke() creates a copy for the supplied
 * continuation and runs its body directly.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class ImageErrorReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final functions.Callback callback;

    public ImageErrorReporter(functions.Callback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same callback, so every run reports to the same receiver.
        return new ImageErrorReporter(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageErrorReporter imageErrorReporter = (ImageErrorReporter) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        imageErrorReporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, and then no error is reported to the
        // callback.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(new errors.ApiFailure2(errorcodes.ErrorCode.PUBLIC_IMAGE_ERROR));
        return kotlin.Unit.INSTANCE;
    }
}
