/*
 * Shows the event's route map, draws races, points of interest, highlights and participants on it,
 * and tracks the device's position. onViewCreated wires the buttons, bottom navigation, route
 * sheet, Compose overlays and view model observers. It then launches setupMap, which waits for the
 * map before setting googleMap and mapController. Every map call goes through those nullable
 * fields, so anything before setupMap finishes is skipped. Location work always checks permission
 * first, requests it if missing, and only then registers locationCallback with locationRequest;
 * onPause hands that same callback back.
 */
package nu.veldezo.event_core.feature.route

import E5.l_2
import androidx.navigation.NavController
import Q7.e_2
import R7.d_2
import analytics.EventParams
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.s0_2
import androidx.lifecycle.y0_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentRouteMapBinding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import locating.LocationHelper
import mapview.MapLocationCallback
import mapview.MapSheetCallback
import mapview.RouteMapRenderer
import n2.M_2
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import routemap.RouteMapViewModel
import theme.ThemeColors as EventColors
import ui.NavigationViewColors
import w5.Y_2

/**
 * Its base class supplies the component, the context and the layout inflater used below.
 */
class RouteMapFragment : Hilt_RouteMapFragment() {

    // The route sheet's callback (tracking/FragmentDispatcher, kind 3) reads these
    companion object {
        /** The delegated properties' metadata as the Java callers fetch it (none is read). */
        @JvmField
        val BINDING_PROPERTIES: Array<reflect.FragmentProperty> = arrayOf()
    }

    val binding by b_2.i0(this, FragmentRouteMapBinding::bind)
    val viewModel: RouteMapViewModel by viewModels()

    val navController: NavController by g_2.K(this)

    var mapType = MapType.STANDARD

    val trackedItems = mutableSetOf<Any>()

    /**
     * Stays null until setupMap has configured the map, so each googleMap?. call before then does
     * nothing.
     */
    var googleMap: d_2? = null
    /**
     * Built in setupMap; the observers in onViewCreated call it with ?., so a value emitted before
     * the map is ready is not drawn, and it is not replayed later.
     */
    private var mapController: RouteMapRenderer? = null
    /**
     * Assigned in onViewCreated, so hiding or expanding the sheet before then is a no-op.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private val screenHeight by lazy { resources.displayMetrics.heightPixels }

    private val screenWidth by lazy { resources.displayMetrics.widthPixels }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is created. The callback ignores the result map and rechecks the permission: if
     * granted, it calls n(true) on the map and starts tracking; otherwise it shows the disabled
     * location icon.
     */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (hasLocationPermission(false)) {
            googleMap?.n(true)
            startPositionTracking()
        } else {
            updateLocationButton(false)
        }
    }

    private val followPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        updateLocationButton(hasLocationPermission(false))
    }

    /**
     * Built once and reused by every startLocationUpdates call.
     */
    private val locationRequest = LocationRequest.create().apply {
        j()
        c = 2500L
        e_2.a(100)
        a = 100
    }
    /**
     * The same instance is handed to e in startLocationUpdates and to d in onPause, so both calls
     * refer to one callback.
     */
    private val locationCallback = MapLocationCallback(2, this)

    private val density by lazy { resources.displayMetrics.density }

    /**
     * Attached to the route sheet's behavior in onViewCreated.
     */
    private val sheetCallback = MapSheetCallback(3, this)

    // Waits for the map to be ready and loaded, then styles it and attaches the marker renderer
    suspend fun setupMap() {
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // Suspends until the callback passed to i delivers the map object.
        val map = suspendCancellableCoroutine<d_2> { continuation ->
            mapFragment.i { continuation.resume(it) }
        }
        // A second suspension waits for the callback passed to q before any styling is applied.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.q { continuation.resume(Unit) }
        }
        // The fragment may have lost its context while suspended, so the style is applied only
        // when a context is present.
        val context = context
        if (context != null) {
            map.l(com.google.android.gms.maps.model.k_2.d(context, R.raw.map_style_no_icons))
        }
        map.k()
        map.r { bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN) }
        val uiSettings = map.i()
        uiSettings.f0()
        uiSettings.e0()
        uiSettings.d0()
        uiSettings.a0()
        uiSettings.c0()
        // googleMap is published only after all configuration is done, so other methods never act
        // on a half-configured map.
        googleMap = map
        // The renderer gets handlers for opening the race ticker, opening the highlight ticker,
        // hiding the sheet and selecting a point of interest.
        mapController = RouteMapRenderer(
            map,
            viewModel::openRaceTicker,
            viewModel::openHighlightTicker,
            { bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN) },
            { viewModel.selectPoi(it) }
        )
        // The permission prompt comes last, so it appears only once the map is shown.
        if (hasLocationPermission(false)) {
            googleMap?.n(true)
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Without permission it only starts the request, and the launcher's callback re-enters here on
     * grant. With permission it registers updates and moves the camera once to the last known
     * location; a null location leaves the camera where it is.
     */
    fun startPositionTracking() {
        if (!hasLocationPermission(false)) {
            requestLocationPermission()
            return
        }
        startLocationUpdates()
        LocationHelper.lastKnownLocation(requireContext()) { location ->
            location?.let { moveCameraToLocation(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result listeners are keyed by string. Each forwards its bundle to the view model, except
        // sheet_closed, which only hides the route sheet.
        Y_2.u(this, "request_selected_race") { _, bundle ->
            viewModel.selectRace(bundle)
        }
        Y_2.u(this, "request_selected_poi") { _, bundle ->
            viewModel.selectPoi(bundle)
        }
        Y_2.u(this, "sheet_closed") { _, _ ->
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun onPause() {
        super.onPause()
        // This is the counterpart of startLocationUpdates. onResume does not restart updates; they
        // come back only through startPositionTracking.
        Q7.b_2.a(requireContext()).d(locationCallback)
    }

    override fun onResume() {
        super.onResume()

        updateLocationButton(hasLocationPermission(false))
    }

    override fun onDestroyView() {
        // Clears the keep-screen-on flag set in onViewCreated, so it lasts only as long as this
        // view.
        requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent on every view creation, including when returning from another screen.
        viewModel.analytics.sender.send(AnalyticsEvent("live_tracking_view", EventParams()))
        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The listener returns the insets unchanged.
        M_2.m(binding.rootLayout) { _, insets -> insets }
        val disposeStrategy = androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

        binding.topDownButton.setOnClickListener {
            setMapViewMode(MapViewMode.TOP_DOWN)
        }

        binding.followButton.setOnClickListener {
            setMapViewMode(MapViewMode.CHASE)
        }

        binding.bottomNavigation.setItemRippleColor(EventColors.rippleColor())
        binding.locationButton.setImageTintList(EventColors.primaryColors())

        // The sheet starts hidden and is expanded only when a point of interest is picked.
        val behavior = BottomSheetBehavior.from(binding.routeSheet.rootView as ConstraintLayout)
        behavior.addBottomSheetCallback(sheetCallback)
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior = behavior

        val bottomNavigation = binding.bottomNavigation
        NavigationViewColors.setItemColors(
            bottomNavigation,
            EventColors.primaryColor(),
            b_2.C(
                requireContext(),
                R.attr.colorOnBackground
            )
        )
        // Returning true marks the tapped item as selected.
        bottomNavigation.setOnItemSelectedListener { item ->
            viewModel.onNavigationItemSelected(item.itemId)
            true
        }

        // Reset selected item
        binding.bottomNavigation.selectedItemId = R.id.unchecked_default

        binding.raceButton.setOnClickListener {
            viewModel.openRaceSelection()
        }

        binding.poiButton.setOnClickListener {
            viewModel.openPoiSelection()
        }

        // The picker asked for opens here (the race list answers request_selected_race, the
        // race detail sheet request_selected_poi)
        viewModel.selection.e(viewLifecycleOwner) { picker ->
            val action = when (picker) {
                "race" -> R.id.action_route_map_to_race_list
                "poi" -> R.id.action_route_map_to_race_detail
                else -> return@e
            }
            // Clearing the value first stops the observer from navigating again when LiveData
            // redelivers the last picker to a new view.
            viewModel.selection.value = null
            // With no race selected, the destinations receive -1.
            val raceId = viewModel.selectedRace.value?.id ?: -1L
            // the race list marks the selected race (its selectedRaceId argument), the race detail
            // sheet shows that race's pois (its raceId argument)
            if (picker == "race") navController.navigate(app.event.tracking.ToRaceListAction(raceId))
            else navController.navigate(action, androidx.core.os.bundleOf("raceId" to raceId))
        }

        // The current weather's card and the route's ticker are the first commit's
        // app/event/tracking/RouteMapContent (kinds 1 and 0)
        if (Feature.WEATHER.isEnabled()) {
            binding.weatherComposeView.apply {
                setViewCompositionStrategy(disposeStrategy)
                setContent(composition.TrackedComposable(-1, app.event.tracking.RouteMapContent(this@RouteMapFragment, 1), true))
            }
        }

        binding.overlayComposeView.apply {
            setViewCompositionStrategy(disposeStrategy)
            // The overlay is always shown, while the weather card depends on the feature flag
            // above.
            setContent(composition.TrackedComposable(-1, app.event.tracking.RouteMapContent(this@RouteMapFragment, 0), true))
        }

        // Without permission the rationale dialog comes first, and its grant button starts the
        // request.
        binding.locationButton.setOnClickListener {
            if (hasLocationPermission(false)) {
                startPositionTracking()
            } else {
                showLocationPermissionRationale()
            }
        }

        // The two loads run in separate launches, so one does not wait for the other to finish
        // before starting.
        s0_2.l(viewModel).launch { viewModel.loadRaces() }
        s0_2.l(viewModel).launch { viewModel.loadPois() }

        b_2.P(viewModel.races, viewLifecycleOwner) {
            mapController?.setRaces(it)
        }

        viewModel.pois.e(viewLifecycleOwner, y0_2({ mapController?.setPois(it) }, 2))

        viewModel.highlights.e(viewLifecycleOwner, y0_2({ mapController?.setHighlights(it) }, 2))

        viewModel.participants.e(viewLifecycleOwner) {
            mapController?.setParticipants(it)
        }

        // A picked point of interest opens in the route sheet, whose button gives the
        // directions to it (tracking/ActionClickListener kind 13), as the tracking map's POI sheet
        viewModel.selectedPoi.e(viewLifecycleOwner) { poi ->
            if (poi == null) return@e
            // Every optional row is hidden when its text is empty, and the sheet's button is
            // rebound to the newly picked point.
            val sheet = binding.routeSheet
            (sheet.poiName as android.widget.TextView).text = poi.name
            val distance = poi.distanceText(requireContext())
            (sheet.poiDistance as android.widget.TextView).text = distance
            sheet.poiDistance.visibility = if (distance.isNotEmpty()) View.VISIBLE else View.GONE
            (sheet.poiAddress as android.widget.TextView).text = poi.address
            sheet.poiAddress.visibility = if (poi.address.isNotEmpty()) View.VISIBLE else View.GONE
            sheet.poiButton.setOnClickListener(tracking.ActionClickListener(13, this, poi))
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // setupMap starts after every observer is registered; values they receive before it
        // finishes are skipped.
        g_2.C(this).launch { setupMap() }
    }

    /**
     * Every call in this file passes false.
     */
    fun hasLocationPermission(background: Boolean) =
        LocationHelper.hasPermission(requireContext(), background)

    /**
     * The camera is set to zoom 18 and tilt 45, with the device's bearing. If the map is not ready
     * yet, nothing moves.
     */
    fun moveCameraToLocation(location: Location) {
        val position = LatLng(location.latitude, location.longitude)
        googleMap?.d(
            l_2.r(
                CameraPosition(
                    position,
                    18f,
                    45f,
                    location.bearing
                )
            )
        )
    }

    /**
     * TOP_DOWN fits the camera to the selected race's course and returns; if no race is selected,
     * only the mode is stored. Any other mode, such as CHASE, starts position tracking.
     */
    fun setMapViewMode(mode: MapViewMode) {
        viewModel.mapViewMode.value = mode
        if (mode == MapViewMode.TOP_DOWN) {
            viewModel.selectedRace.d()?.let {
                zoomToBounds(it.coursePositions())
            }
            return
        }
        startPositionTracking()
    }

    /**
     * Asks for fine and coarse location together and does nothing if permission is already held.
     */
    fun requestLocationPermission() {
        if (!hasLocationPermission(false)) {
            val permissions = arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            locationPermissionLauncher.launch(permissions)
        }
    }

    /**
     * The lint warning is suppressed because the permission is checked at run time just before the
     * call.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (hasLocationPermission(false)) {
            Q7.b_2.a(requireContext())
                .e(locationRequest, locationCallback, Looper.getMainLooper())
            return
        }
        requestLocationPermission()
    }

    /**
     * Cancel only closes the dialog, and the icon stays disabled.
     */
    fun showLocationPermissionRationale() {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
        builder.setIcon(R.drawable.ic_signal)
        builder.setTitle(R.string.route_gps_tracking_permission_rationale_title)
        builder.setMessage(R.string.route_gps_tracking_permission_rationale_message)
        builder.setPositiveButton(R.string.gps_tracking_permission_rationale_grant) { _, _ ->
            requestLocationPermission()
        }
        builder.setNegativeButton(R.string.general_cancel, null)
        builder.show()
    }

    /**
     * An empty list leaves the camera unchanged. Otherwise every position is added to the builder
     * and the resulting bounds are handed to the map, which does nothing if googleMap is still
     * null.
     */
    fun zoomToBounds(positions: List<LatLng>) {
        if (positions.isNotEmpty()) {
            val bounds: LatLngBounds? = if (positions.isEmpty()) {
                null
            } else {
                val builder = com.google.android.gms.maps.model.j_2()
                for (position in positions) {
                    builder.b(position)
                }
                builder.a()
            }
            if (bounds != null) {
                googleMap?.e(l_2.t(bounds, 100), 500, null)
            }
        }
    }

    /**
     * Callers pass whether location permission is held, so the icon reflects the permission rather
     * than whether updates are running.
     */
    fun updateLocationButton(isTracking: Boolean) {
        binding.locationButton.setImageResource(
            if (isTracking) {
                R.drawable.ic_my_location_circle
            } else {
                R.drawable.ic_my_location_disabled_circle
            }
        )
    }

    // The map content of app/ui/content/ContentRenderer (kinds 9 and 10) reads the view model as its presenter
    fun presenter(): RouteMapViewModel = viewModel
}
