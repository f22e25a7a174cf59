/*
 * Saves a survey with its answers only when needed, keyed by the UUID of its chat message. It
 * reads the stored survey for that UUID and upserts the new one only when the stored copy is not
 * equal. When nothing is stored yet, it inserts the survey inside a Room transaction. The body
 * runs without suspending and returns Unit; invoke() runs a fresh copy made by create().
 */
package app.chat.sync;

import app.chat.dao.SurveyDao;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

public final class SaveOrUpdateItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final survey.ChatMessageWithAnswers chatMessageWithAnswers;

    public final SurveyRepository surveyRepository;

    public SaveOrUpdateItemCoroutine(survey.ChatMessageWithAnswers chatMessageWithAnswers, SurveyRepository surveyRepository, Continuation continuation) {
        super(2, continuation);
        this.chatMessageWithAnswers = chatMessageWithAnswers;
        this.surveyRepository = surveyRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveOrUpdateItemCoroutine(this.chatMessageWithAnswers, this.surveyRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveOrUpdateItemCoroutine saveOrUpdateItemCoroutine = (SaveOrUpdateItemCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveOrUpdateItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        survey.ChatMessageWithAnswers chatMessageWithAnswers = this.chatMessageWithAnswers;
        // The chat message's UUID is the only lookup key; a null chat message makes this line
        // throw NullPointerException.
        String chatMessageUuid = chatMessageWithAnswers.getChatMessage().getUuid();
        SurveyRepository surveyRepository = this.surveyRepository;
        SurveyDao surveyDao = surveyRepository.getSurveyDao();
        SurveyDao surveyDao2 = surveyRepository.getSurveyDao();
        survey.ChatMessageWithAnswers surveyFullForUpdate = surveyDao.getSurveyFullByChatMessageUuid(chatMessageUuid);
        // Example: when the stored survey equals the new one, nothing is written. When any field
        // compared by equals differs, the whole survey is upserted.
        if (surveyFullForUpdate != null) {
            // Only write when the stored survey differs
            if (!surveyFullForUpdate.equals(chatMessageWithAnswers)) {
                surveyDao2.upsertSurveyFull(chatMessageWithAnswers);
            }
        } else {
            androidx.room.RoomDatabase roomDatabase = surveyDao2.database;
            // The insert runs in an explicit transaction. endTransaction in finally always closes
            // it, and because setTransactionSuccessful is skipped when insertSurveyFull throws,
            // that insert is rolled back.
            roomDatabase.beginTransaction();
            try {
                surveyDao2.insertSurveyFull(chatMessageWithAnswers);
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
