/*
 * Holds the timetable screen's views, all found under one CoordinatorLayout root by the
 * companion's bind. bind resolves every view through a local lookup that throws when an id is
 * missing, so the binding never holds a null view. The root serves twice, as rootView and as
 * coordinatorLayout. container exposes the app bar again under another name.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * View binding of fragment_timetable (a race's timetable with its elevation chart and map).
 */
class FragmentTimetableBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val appBarLayout: AppBarLayout,
    @JvmField val chartViewModes: ComposeView,
    @JvmField val closeButton: ImageView,
    @JvmField val coordinatorLayout: CoordinatorLayout,
    @JvmField val currentDistanceLabel: TextView,
    @JvmField val currentElevationLabel: TextView,
    @JvmField val elevationChart: ComposeView,
    @JvmField val infoButton: MaterialButton,
    @JvmField val mapView: FragmentContainerView,
    @JvmField val noTimetableView: TextView,
    @JvmField val refreshButton: ImageView,
    @JvmField val timetableList: RecyclerView,
    @JvmField val timetableView: LinearLayout,
    @JvmField val todayDistanceLabel: TextView,
    // The race header the timeline's FragmentObserver fills (name, date, details content)
    @JvmField val raceName: TextView,
    @JvmField val raceDate: TextView,
    @JvmField val details: ComposeView,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /** Binds the inflated layout; a missing view throws with its id's name. */
        @JvmStatic
        fun bind(view: View): FragmentTimetableBinding {
            // T is inferred from the constructor parameter each call fills, so this one helper
            // returns an AppBarLayout, a TextView or a ComposeView. A view of the wrong type fails
            // with ClassCastException at that argument.
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right, so the root cast runs before any lookup.
            // After the cast, view is smart-cast to CoordinatorLayout, which lets the plain view
            // fill the coordinatorLayout parameter and makes both fields hold the same object.
            return FragmentTimetableBinding(
                view as CoordinatorLayout,
                find(R.id.appBarLayout),
                find(R.id.chartViewModes),
                find(R.id.closeButton),
                view,
                find(R.id.currentDistanceLabel),
                find(R.id.currentElevationLabel),
                find(R.id.elevationChart),
                find(R.id.infoButton),
                find(R.id.mapView),
                find(R.id.noTimetableView),
                find(R.id.refreshButton),
                find(R.id.timetableList),
                find(R.id.timetableView),
                find(R.id.todayDistanceLabel),
                find(R.id.raceName),
                find(R.id.raceDate),
                find(R.id.details),
            )
        }
    }

    // The insets listener (app/lambda/ListenerAdapter, kind 7) moves the top container below the status bar
    /** The screen's top container (the app bar). */
    val container: AppBarLayout get() = appBarLayout
}
