/*
 * Runs as a coroutine body that reports a failure to a captured ImageCallback and completes
 * without suspending. invoke creates a continuation-bound instance through create and runs
 * invokeSuspend, which sends the callback a Failure built from QUEUE_ITEM_SURVEY_NOT_FOUND. The
 * only input it captures is the callback.
 */
package app.chat.sync;

import app.model.Failure;
import chat2.ImageCallback;
import error.ErrorCode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyNotFoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageCallback $callback;

    public SurveyNotFoundCoroutine(ImageCallback imageCallback, Continuation continuation) {
        super(2, continuation);
        this.$callback = imageCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SurveyNotFoundCoroutine(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts must succeed, so the first argument has to be a CoroutineScope and the second
        // a Continuation.
        SurveyNotFoundCoroutine notFoundCoroutine = (SurveyNotFoundCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notFoundCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown, so the not-found failure is not reported in that
        // case.
        ResultKt.throwOnFailure(obj);
        // A new Failure is created on each run, so separate launches never share one instance.
        this.$callback.invoke(new Failure(ErrorCode.QUEUE_ITEM_SURVEY_NOT_FOUND));
        return Unit.INSTANCE;
    }
}
