package callbacks

import chat.ui.ChatMessageBinder

/**
 * A callback whose [kind] picks the action and the type of [target]:
 * 14: a survey's submit in the chat detail (target ChatMessageBinder) sends the answers through
 * its view model.
 */
class BinderCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> (target as ChatMessageBinder).viewModel.sendSurveyAnswers.value = value
        }
    }
}
