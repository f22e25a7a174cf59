/*
 * Coroutine body that asks an ImageCacheManager to delete the image identified by one ImageKey,
 * completing with Unit.
 */
package app.chat.sync;

import app.image.ImageKey;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendChatTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageCacheManager imageRepository;
    public final ImageKey request;

    public SendChatTask(ImageCacheManager imageRepository, ImageKey request, Continuation continuation) {
        super(2, continuation);
        this.imageRepository = imageRepository;
        this.request = request;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SendChatTask(imageRepository, request, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call creates a fresh task bound to the given continuation and runs it at once; the
        // first argument must be a CoroutineScope.
        SendChatTask task = (SendChatTask) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The key is passed on as given; the deletion is the task's whole effect, and any
        // exception from deleteImage propagates to the caller.
        imageRepository.deleteImage(request);
        return Unit.INSTANCE;
    }
}
