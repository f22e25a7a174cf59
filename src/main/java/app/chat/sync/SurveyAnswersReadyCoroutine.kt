package app.chat.sync

import app.model.SurveyAnswer
import chat2.ImageCallback
import kotlinx.coroutines.CoroutineScope
import relation.SurveyFull
import app.callback.Continuation as SurveyListener

/**
 * The queued answers of chat [chatId] to [surveyFull]'s survey are loaded (SurveyAnswerLoader):
 * they are sent to the server; a sent batch resumes [listener] (the queue goes on), a failure goes
 * to [callback]. The last argument (the caller's continuation slot) is not used.
 */
class SurveyAnswersReadyCoroutine(
    private val repository: SurveyRepository,
    private val chatId: Long,
    private val surveyAnswers: List<SurveyAnswer>,
    private val callback: ImageCallback,
    private val surveyFull: SurveyFull,
    private val listener: SurveyListener,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.surveyApiFacade.addSurveyAnswers(chatId, surveyAnswers, { listener.resume() }, { callback(it) })
    }
}
