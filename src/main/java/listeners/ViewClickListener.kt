package listeners

import android.view.View
import com.garnoro.close.ui.chat.detail.view.SurveyActionView

/**
 * A click listener whose [kind] picks the action and the type of [target]:
 * 17: the survey view's submit button (target SurveyActionView) hands the picked option on.
 */
class ViewClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    constructor(kind: Int, target: Any?) : this(kind, target, null)

    override fun onClick(view: View?) {
        when (kind) {
            17 -> (target as SurveyActionView).submitSelection()
        }
    }
}
