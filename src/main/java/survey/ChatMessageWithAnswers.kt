package survey

import app.model.SelectorOption
import app.model.SurveyAnswer
import app.model.SurveyQuestion
import entities.Survey

/**
 * A survey message as the chat loads it: the survey row, its questions with their options, and
 * the user's answers. chatMessage is the survey (the row is keyed by its chat message's uuid).
 */
class ChatMessageWithAnswers {
    lateinit var survey: Survey
    var questions: List<SurveyQuestionWithOptions> = ArrayList()
    var answers: List<SurveyAnswer> = ArrayList()

    var chatMessage: Survey
        get() = survey
        set(value) { survey = value }

    /** The survey row under the name the chat state updater reads. */
    val chatMessageSurvey: Survey get() = survey

    var surveys: List<SurveyQuestionWithOptions>
        get() = questions
        set(value) { questions = value }
}

/** One survey question with its answer options. */
class SurveyQuestionWithOptions {
    lateinit var question: SurveyQuestion
    var options: List<SelectorOption> = ArrayList()

    /** The question under the name the chat detail's survey binder reads its kind through. */
    val action: SurveyQuestion get() = question
}
