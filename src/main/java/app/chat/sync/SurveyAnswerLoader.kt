/*
 * Loads the survey attached to a chat message on the calling dispatcher, then switches to Main to
 * deliver the result. When a survey is found, its answers, the survey and the listener go to
 * SubmitSurveyAnswersCoroutine; otherwise SurveyNotFoundCoroutine reports to the callback alone.
 */
package app.chat.sync

import chat2.ImageCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callback.Continuation as SurveyListener
import relation.SurveyFull

class SurveyAnswerLoader (
    private val repository: SurveyRepository ,
    private val chatId: String ,
    private val timestamp: Long ,
    private val callback: ImageCallback ,
    private val listener: SurveyListener
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val surveyFull: SurveyFull? = repository.surveyDao.getSurveyFullByChatMessageUuid(this.chatId)

        if (surveyFull != null) {
            val surveyPreview = surveyFull.survey.id
            // Answers are looked up by this.timestamp and the survey id, and the result is copied
            // into a new ArrayList before it is handed on.
            val surveyAnswers = repository.surveyDao.getSurveyAnswersByChatIdAndSurveyId(this.timestamp, surveyPreview)
            withContext(
                Dispatchers.Main,
                SubmitSurveyAnswersCoroutine(this.repository, this.timestamp, ArrayList(surveyAnswers), this.callback, surveyFull, this.listener, null) as suspend CoroutineScope.() -> Unit
            )

        } else {
            withContext(Dispatchers.Main, SurveyNotFoundCoroutine(this.callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
