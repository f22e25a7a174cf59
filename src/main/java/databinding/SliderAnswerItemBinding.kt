package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** View binding of slider_answer_item.xml: a survey question's slider answer and the value it shows. */
class SliderAnswerItemBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val sliderSeekBar: SeekBar,
    @JvmField val sliderValue: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates slider_answer_item for [parent] without attaching it; a missing child throws with its name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SliderAnswerItemBinding {
            val root = inflater.inflate(R.layout.slider_answer_item, parent, false) as LinearLayout
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SliderAnswerItemBinding(root, find(R.id.sliderSeekBar), find(R.id.sliderValue))
        }
    }
}
