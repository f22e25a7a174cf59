/*
 * Adjusts keyboard behaviour around a survey text field. Gaining focus switches the window to pan
 * mode, and losing focus restores resize mode and passes the message, survey, question and current
 * text to the chat fragment.
 */
package app.chat.holder

import android.view.View
import android.view.WindowManager
import android.widget.EditText
import content.ChatMessageContent
import app.model.SurveyQuestion
import survey.ChatMessageWithAnswers

class SurveyFocusListener(private val fragment: SurveyMessageViewHolder,
                          private val messageContent: ChatMessageContent,
                          private val survey: ChatMessageWithAnswers,
                          private val question: SurveyQuestion,
                          private val editTextField: EditText) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            // With no attached activity the mode change is skipped, but the report on losing focus
            // still happens.
            val window = fragment.chatFragment.activity?.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            val window = fragment.chatFragment.activity?.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            fragment.chatFragment.surveyTextUnfocusedTracker(messageContent.chatMessage, survey, question, editTextField.text.toString())
        }
    }
}
