/*
 * Forwards a tapped survey option to the holder's chat view, together with the message, its
 * answers, the question and the type. The option's value must be non-null, or the !! throws.
 */
package app.chat.holder

import android.view.View
import chatcontent.ChatMessageContent
import app.model.SelectorOption
import app.model.SurveyQuestion
import messagedata.ChatMessageWithAnswers

class SurveyOptionClickListener(
    private val context: SurveyMessageViewHolder,
    private val option: ChatMessageContent,
    private val chatMessage: ChatMessageWithAnswers,
    private val question: SurveyQuestion,
    private val job: SelectorOption,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        context.chatView.surveyButtonOptionChanged(option.chatMessage, chatMessage, question, job.value!!, type)
    }
}
