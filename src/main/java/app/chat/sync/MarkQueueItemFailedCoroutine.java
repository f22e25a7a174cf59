/*
 * Marks one queue item as failed after an error, then frees a permit on a shared semaphore. The
 * body builds a LogForCrashlyticsException describing the item and the failure, writes the failed
 * state through the holder's queueItemDao, and releases the semaphore. It finishes with Unit
 * without suspending, and invoke() runs a fresh copy made by create().
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import com.garnoro.close.utils.LogForCrashlyticsException;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Semaphore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class MarkQueueItemFailedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final app.model.QueueItem queueItem;

    public final errors.ErrorResult failure;

    public final ChatServiceHolder chatServiceHolder;

    /**
     * Owned by the caller; a run that reaches the end releases one permit.
     */
    public final Semaphore semaphore;

    public MarkQueueItemFailedCoroutine(app.model.QueueItem queueItem, errors.ErrorResult errorResult, ChatServiceHolder chatServiceHolder, Semaphore semaphore, Continuation continuation) {
        super(2, continuation);
        this.queueItem = queueItem;
        this.failure = errorResult;
        this.chatServiceHolder = chatServiceHolder;
        this.semaphore = semaphore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkQueueItemFailedCoroutine(this.queueItem, this.failure, this.chatServiceHolder, this.semaphore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkQueueItemFailedCoroutine markQueueItemFailedCoroutine = (MarkQueueItemFailedCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        markQueueItemFailedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        app.model.QueueItem queueItem = this.queueItem;
        // The report exception is built but not thrown
        new LogForCrashlyticsException("Mark as failed queueItem " + String.valueOf(queueItem) + " because of failure " + this.failure);
        int mode = app.ui.TestLabDetector.mode;
        // The permit is released only after markFailed returns, so a thread waiting on the
        // semaphore continues once the item is already stored as failed. If markFailed throws, the
        // release line is not reached.
        this.chatServiceHolder.queueItemDao.markFailed(queueItem);
        this.semaphore.release();
        return kotlin.Unit.INSTANCE;
    }
}
