/*
 * Inflates the chat survey item and binds its name, body, question container, thank-you text, and
 * cancel, edit and submit buttons. There is no bind from an existing view. inflate does the
 * lookups itself through a local find and builds the binding in one step.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** View binding of item_chat_survey.xml: a chat survey's name, text, questions, thanks and buttons. */
class ItemChatSurveyBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val surveyName: TextView,
    @JvmField val surveyBody: TextView,
    @JvmField val surveyQuestions: LinearLayout,
    @JvmField val surveyThankYou: TextView,
    @JvmField val surveyCancel: Button,
    @JvmField val surveyEdit: Button,
    @JvmField val surveySubmit: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates item_chat_survey for [parent] without attaching it; a missing child throws with its name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemChatSurveyBinding {
            // parent only supplies layout params and is never attached to. The root must be a
            // LinearLayout or this cast throws.
            val root = inflater.inflate(R.layout.item_chat_survey, parent, false) as LinearLayout
            // findChildViewById searches the root's children, not the root itself. A null result
            // throws with the id's name instead of returning null.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the first missing id in this list is the
            // one reported.
            return ItemChatSurveyBinding(root, find(R.id.surveyName), find(R.id.surveyBody), find(R.id.surveyQuestions),
                find(R.id.surveyThankYou), find(R.id.surveyCancel), find(R.id.surveyEdit), find(R.id.surveySubmit))
        }
    }
}
