package app.handlers

import app.callback.Continuation
import app.chat.sync.SurveyRepository
import app.survey.SurveyStatus
import survey.ChatMessageWithAnswers
import java.util.Date

/**
 * A success step run when a request has been answered, selected by [kind]; then [next] (the
 * caller's step) goes on. Kind 6 (SubmitSurveyAnswersCoroutine): the answers to the survey
 * [target] reached the server, so the survey is marked sent (status SEND, sent now) and stored
 * through the repository [owner].
 */
class ResultHandler(private val target: Any?, private val owner: Any?, private val next: Any?, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            6 -> {
                val surveyFull = target as ChatMessageWithAnswers
                surveyFull.survey.status = SurveyStatus.SEND
                surveyFull.survey.sendDate = Date()
                (owner as SurveyRepository).saveSurvey(surveyFull)
                (next as Continuation).resume()
            }
        }
    }
}
