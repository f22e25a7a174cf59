package app.ui.content

import app.dispatch3.JalnoRexViewModel
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.flow.StateFlow
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import routemap.RouteMapViewModel
import state.FragmentState
import tracking.TrackingViewModel2

/*
 * The "presenter" of a map or timetable screen as ContentRenderer's ticker and map branches read
 * it (kinds 2, 4, 5, 9, 10): the screen's own view model, which holds the map's view mode, what
 * the map highlights and the ticker (the race or highlight opened over the map).
 */

/** The timetable's presenter: its view model, which holds the ticker. */
fun TimetableFragment.delegatedPresenter(): JalnoRexViewModel = timetableViewModel

/** The tracking map's presenter: its view model. */
fun TrackingMapFragment.presenter(): TrackingViewModel2 = viewModel

/** The route map's presenter: its view model. */
fun RouteMapFragment.presenter(): RouteMapViewModel = viewModel

/** The tracking map's view mode (chase, top-down ...). */
val TrackingViewModel2.modeState: StateFlow<MapViewMode> get() = mapViewMode

/** What the tracking map highlights: the item it follows, read as the current value. */
val TrackingViewModel2.infoFlow: FragmentState get() = FragmentState(followedItem.value)

/** Closes the tracking map's ticker: the followed item is let go. */
fun TrackingViewModel2.removeTicker() {
    followedItem.value = null
}

/** The tracking map's map type; the tracking map draws the standard map. */
val TrackingMapFragment.mapType: MapType get() = MapType.STANDARD

/** The markers of the participants the tracking map follows. */
val TrackingMapFragment.trackedItems: List<Marker> get() = viewModel.trackedParticipantIds

/** Whether the tracking map's map is there (handed out by the map fragment and not yet dropped). */
val TrackingMapFragment.mapVisible: Boolean get() = map != null

/** The route map's view mode. */
val RouteMapViewModel.mapModeState: StateFlow<MapViewMode> get() = mapViewMode

/** What the route map highlights: what its sheet (the ticker) shows. */
val RouteMapViewModel.highlightState: androidx.lifecycle.LiveData<Any?> get() = ticker

/** Closes the route map's ticker (its sheet's race, point or highlight). */
fun RouteMapViewModel.removeTicker() {
    ticker.value = null
}
