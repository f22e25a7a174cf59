package app.chat.holder

import android.view.View
import com.garnoro.close.ui.chat.ChatFragment

/**
 * The chat list's holder of a survey message. Its option, slider, text and submit listeners hand
 * the user's choices to the chat screen ([chatView], the [chatFragment] it is shown in), which
 * changes, saves and sends the survey's answers.
 */
class SurveyMessageViewHolder internal constructor(view: View, internal val chatFragment: ChatFragment) : ChatMessageViewHolder(view) {

    /** The chat screen that handles the survey's changes (changeSurvey, recoverSurvey, saveAndSendSurveyAnswers). */
    internal val chatView: ChatFragment get() = chatFragment

    /** Where the survey's option detail dialog is shown. */
    val fragmentManager get() = chatFragment.childFragmentManager
}
