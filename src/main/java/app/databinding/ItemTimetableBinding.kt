package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * View binding of item_timetable (one row of a race's timetable: its time, title, subtitle and
 * icon on a breadcrumb line).
 */
class ItemTimetableBinding(
    private val rootView: ConstraintLayout,
    @JvmField val breadcrumbBottom: View,
    @JvmField val breadcrumbLineBottom: View,
    @JvmField val breadcrumbLineTop: View,
    @JvmField val breadcrumbTop: View,
    @JvmField val divider: View,
    @JvmField val icon: ImageView,
    @JvmField val subtitle: TextView,
    @JvmField val time: TextView,
    @JvmField val title: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Binds the inflated layout; a missing view throws with its id's name. */
        @JvmStatic
        fun bind(view: View): ItemTimetableBinding {
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ItemTimetableBinding(
                view as ConstraintLayout,
                find(R.id.breadcrumbBottom),
                find(R.id.breadcrumbLineBottom),
                find(R.id.breadcrumbLineTop),
                find(R.id.breadcrumbTop),
                find(R.id.divider),
                find(R.id.icon),
                find(R.id.subtitle),
                find(R.id.time),
                find(R.id.title),
            )
        }
    }
}
