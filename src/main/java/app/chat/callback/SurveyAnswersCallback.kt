package app.chat.callback

import app.chat2.ChatViewModel
import app.model.SurveyAnswer
import survey.ChatMessageWithAnswers

/**
 * Receives the stored answers of one survey message ([survey]) in the open chat: they replace the
 * view model's answers of that survey, by question, and the chat's messages are rebuilt ([kind]
 * names the call site).
 */
class SurveyAnswersCallback(private val kind: Int, private val survey: ChatMessageWithAnswers, private val viewModel: ChatViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val answers = (value as List<*>?)?.filterIsInstance<SurveyAnswer>() ?: return
        val uuid = survey.survey.uuid ?: return
        val byQuestion = HashMap<Long, MutableList<SurveyAnswer>>()
        for (answer in answers) {
            byQuestion.getOrPut(answer.questionId) { ArrayList() }.add(answer)
        }
        viewModel.surveyAnswerMap[uuid] = byQuestion
        ChatViewModel.refreshChatMessages(viewModel)
    }
}
