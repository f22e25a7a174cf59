/*
 * Runs as a coroutine body that calls refresh on a captured Refreshable once and completes without
 * suspending. invoke builds a continuation-bound copy through create and runs invokeSuspend on it
 * directly. Any exception from refresh propagates out of invoke to the caller.
 */
package app.chat.sync;

import app.actions.Refreshable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshSurveyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Refreshable $surveyRepository;

    public RefreshSurveyCoroutine(Refreshable refreshable, Continuation continuation) {
        super(2, continuation);
        this.$surveyRepository = refreshable;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RefreshSurveyCoroutine(this.$surveyRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // fail.
        RefreshSurveyCoroutine refreshSurveyCoroutine = (RefreshSurveyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshSurveyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown here, so refresh is skipped.
        ResultKt.throwOnFailure(obj);
        this.$surveyRepository.refresh();
        return Unit.INSTANCE;
    }
}
