package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

/** View binding of item_empty.xml: a list's empty state with its icon, title, message and button. */
class ItemEmptyBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val content: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val title: TextView,
    @JvmField val message: TextView,
    @JvmField val button: EventButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates item_empty for [parent] without attaching it; a missing child throws with its name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemEmptyBinding {
            val root = inflater.inflate(R.layout.item_empty, parent, false) as ConstraintLayout
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ItemEmptyBinding(root, find(R.id.content), find(R.id.icon), find(R.id.title), find(R.id.message), find(R.id.button))
        }
    }
}
