package selection

import android.view.View
import android.widget.AdapterView
import com.garnoro.close.ui.chat.detail.view.SurveyActionView

/** The survey view's detail selector: a pick (or clearing it) updates the view's state. */
class SelectorItemListener(private val surveyView: SurveyActionView) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        surveyView.updateState()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        surveyView.updateState()
    }
}
