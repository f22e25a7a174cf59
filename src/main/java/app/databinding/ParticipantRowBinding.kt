package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventProfileStateButton

/**
 * A participant row of the results list (item_participant_ranking): avatar with initials, name,
 * place, time, follow toggle and the divider under the row.
 */
class ParticipantRowBinding(
    private val rootView: View,
    val toggleView: EventProfileStateButton,
    val status: TextView,
    val image: ImageView,
    val initials: TextView,
    val name: TextView,
    val time: TextView,
    val divider: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Binds an inflated item_participant_ranking row. */
        @JvmStatic
        fun bindToggleItem(view: View): ParticipantRowBinding = ParticipantRowBinding(
            view,
            view.findViewById<EventProfileStateButton>(R.id.toggleView)!!,
            view.findViewById<TextView>(R.id.status)!!,
            view.findViewById<ImageView>(R.id.image)!!,
            view.findViewById<TextView>(R.id.initials)!!,
            view.findViewById<TextView>(R.id.name)!!,
            view.findViewById<TextView>(R.id.time)!!,
            view.findViewById<View>(R.id.divider)!!,
        )
    }
}
