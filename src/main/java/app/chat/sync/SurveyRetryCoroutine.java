/*
 * Runs as a coroutine body that starts a fetch on an ImageCacheManager for one captured ImageKey
 * and returns as soon as the call is made, without suspending. invoke builds a fresh instance
 * through create and runs invokeSuspend on it. The outcome reaches the caller only through the
 * success and error callbacks passed to fetchImage.
 */
package app.chat.sync;

import app.image.ImageKey;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SurveyRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onError;
    public final Function1 $onSuccess;
    public final ImageCacheManager $surveyRepository;
    public final ImageKey $surveyId;

    /**
     * The parameter order is key, manager, continuation, success and error; create must follow it
     * exactly.
     */
    public SurveyRetryCoroutine(ImageKey imageKey, ImageCacheManager surveyRepository, Continuation continuation, Function1 onSuccess, Function1 onError) {
        super(2, continuation);
        this.$surveyRepository = surveyRepository;
        this.$surveyId = imageKey;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The key is passed before the manager and the callbacks after the continuation, matching
        // the constructor.
        return new SurveyRetryCoroutine(this.$surveyId, this.$surveyRepository, continuation, this.$onSuccess, this.$onError);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SurveyRetryCoroutine surveyCoroutine = (SurveyRetryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        surveyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any fetch is requested.
        ResultKt.throwOnFailure(obj);
        // null is always passed as the second argument, and the callbacks are forwarded exactly as
        // captured.
        this.$surveyRepository.fetchImage(this.$surveyId, null, this.$onSuccess, this.$onError);
        return Unit.INSTANCE;
    }
}
