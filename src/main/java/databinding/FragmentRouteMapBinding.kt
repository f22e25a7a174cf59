package databinding

import android.view.View
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.databinding.ListItemBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * View binding of fragment_route_map (the route map: the map, its mode and picker buttons, the
 * my-location button, the weather and overlay compose views, the bottom navigation and the route
 * sheet, bound as the tracking map's POI sheet is).
 */
class FragmentRouteMapBinding(
    @JvmField val rootLayout: CoordinatorLayout,
    @JvmField val bottomNavigation: BottomNavigationView,
    @JvmField val followButton: MaterialButton,
    @JvmField val locationButton: ImageView,
    @JvmField val mapContainer: FragmentContainerView,
    @JvmField val overlayComposeView: ComposeView,
    @JvmField val poiButton: MaterialButton,
    @JvmField val raceButton: MaterialButton,
    @JvmField val routeSheet: ListItemBinding,
    @JvmField val topDownButton: MaterialButton,
    @JvmField val weatherComposeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootLayout

    companion object {
        /** Binds the inflated layout; a missing view throws with its id's name. */
        @JvmStatic
        fun bind(view: View): FragmentRouteMapBinding {
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentRouteMapBinding(
                view as CoordinatorLayout,
                find(R.id.bottomNavigation),
                find(R.id.followButton),
                find(R.id.locationButton),
                find(R.id.mapContainer),
                find(R.id.overlayComposeView),
                find(R.id.poiButton),
                find(R.id.raceButton),
                ListItemBinding.bindLocationItem(find(R.id.routeSheet)),
                find(R.id.topDownButton),
                find(R.id.weatherComposeView),
            )
        }
    }
}
