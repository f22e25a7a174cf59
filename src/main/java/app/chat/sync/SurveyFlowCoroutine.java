/*
 * Runs as a coroutine body that asks an ImageCacheManager to fetch the item for one captured
 * ImageKey, passing success and error callbacks, and completes without suspending. invoke goes
 * through create, so each launch runs on an instance bound to its own continuation. Results reach
 * the caller only through the two callbacks that fetchImage receives.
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

public final class SurveyFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onError;
    public final Function1 $onSuccess;
    public final ImageCacheManager $surveyRepository;
    public final ImageKey $surveyId;

    /**
     * The key comes first and the continuation third, ahead of the callbacks; create relies on
     * this order.
     */
    public SurveyFlowCoroutine(ImageKey imageKey, ImageCacheManager surveyRepository, Continuation continuation, Function1 onSuccess, Function1 onError) {
        super(2, continuation);
        this.$surveyRepository = surveyRepository;
        this.$surveyId = imageKey;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Arguments follow the constructor order, key then manager, so the success and error
        // callbacks stay in place.
        return new SurveyFlowCoroutine(this.$surveyId, this.$surveyRepository, continuation, this.$onSuccess, this.$onError);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SurveyFlowCoroutine surveyFlowCoroutine = (SurveyFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        surveyFlowCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, its exception is rethrown and no fetch starts.
        ResultKt.throwOnFailure(obj);
        // The second argument is always null here, and the callbacks are passed through unchanged.
        this.$surveyRepository.fetchImage(this.$surveyId, null, this.$onSuccess, this.$onError);
        return Unit.INSTANCE;
    }
}
