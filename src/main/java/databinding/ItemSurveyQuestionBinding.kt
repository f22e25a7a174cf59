/*
 * Inflates a survey question row and binds its name, description, options container and text
 * answer field. inflate looks up each child itself with a local find and builds the binding in one
 * step.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** View binding of item_survey_question.xml: a survey question's name, description, options and text answer. */
class ItemSurveyQuestionBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val questionName: TextView,
    @JvmField val questionDescription: TextView,
    @JvmField val questionOptions: LinearLayout,
    @JvmField val questionTextAnswer: EditText,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates item_survey_question for [parent] without attaching it; a missing child throws with its name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemSurveyQuestionBinding {
            // The root must be a LinearLayout. parent only supplies layout params and is never
            // attached to.
            val root = inflater.inflate(R.layout.item_survey_question, parent, false) as LinearLayout
            // A child missing from root makes this throw with the id's name rather than return
            // null.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Evaluated left to right, so questionName is checked first and the first absent id is
            // the one reported.
            return ItemSurveyQuestionBinding(root, find(R.id.questionName), find(R.id.questionDescription),
                find(R.id.questionOptions), find(R.id.questionTextAnswer))
        }
    }
}
