package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import app.databinding.MultiLayoutBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventButton

/**
 * Inflates the timeline header's button (item_header_button) into the shared binding's form:
 * layoutView = the row, secondView = the button, rootView = the bottom space, thirdView = the top
 * space.
 */
object ItemHeaderButtonBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MultiLayoutBinding {
        val root = inflater.inflate(R.layout.item_header_button, parent, false) as LinearLayout
        if (attachToParent) parent?.addView(root)
        return MultiLayoutBinding(
            root,
            root.findViewById<EventButton>(R.id.button)!!,
            root.findViewById<Space>(R.id.spaceBottom)!!,
            root.findViewById<Space>(R.id.spaceTop)!!,
        )
    }
}
