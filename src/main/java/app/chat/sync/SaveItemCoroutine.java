/*
 * Writes a survey together with its answers through the repository's SurveyDao with
 * upsertSurveyFull. The write is unconditional and does not first read what is stored. It
 * completes with Unit and never suspends; invoke() creates a new copy for the supplied
 * continuation and runs it immediately.
 */
package app.chat.sync;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SaveItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final survey.ChatMessageWithAnswers chatMessageWithAnswers;

    public final SurveyRepository surveyRepository;

    public SaveItemCoroutine(survey.ChatMessageWithAnswers chatMessageWithAnswers, SurveyRepository surveyRepository, Continuation continuation) {
        super(2, continuation);
        this.surveyRepository = surveyRepository;
        this.chatMessageWithAnswers = chatMessageWithAnswers;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same survey object and repository, so reruns write the same data.
        return new SaveItemCoroutine(this.chatMessageWithAnswers, this.surveyRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveItemCoroutine saveItemCoroutine = (SaveItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unlike SaveOrUpdateItemCoroutine, there is no equality check here, so an unchanged
        // survey is still written each time.
        this.surveyRepository.getSurveyDao().upsertSurveyFull(this.chatMessageWithAnswers);
        return kotlin.Unit.INSTANCE;
    }
}
