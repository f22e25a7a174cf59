package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.dialogs.GpsStatusMonitor
import app.profile.RoleSelectionTracker
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import maps.internal.proxy.GoogleMapProxy
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding
import tracking.RouteCameraController
import tracking.TrackingMapAction
import tracking.TrackingMapCallbacks
import tracking.TrackingMapContent
import tracking.TrackingMapFragmentArgs
import tracking.LoadStatusCoroutine
import tracking.TrackingMapViewModel
import tracking.TrackingViewModel
import tracking.WindArrowOverlay
import app.lambda.ObserverWrapper
import androidx.core.view.isVisible
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import tracking.MapStyleController
import tracking.RaceObserver
import tracking.TrackingClickListener
import tracking.TrackingMapCallback
import tracking.TrackingObserver
import tracking.TrackingResultListener
import tracking.TrackingViewBindingCoroutine

/**
 * The live tracking map (bottom bar R.id.tracking): the map with the followed athletes, the
 * route, its POIs and weather, and for a self-tracking athlete the start, pause and stop of the
 * own race (tracking nav bar). Written from its callers: the map callbacks (TrackingMapCallback,
 * TrackingMapCallbacks, TrackingMapAction, DialogClickHandler, TrackingMapStartRaceAction) reach
 * its views, view models and location handling through the members below.
 */
class TrackingMapFragment : Hilt_TrackingMapFragment() {

    companion object {
        /** The delegated properties' metadata as the Java callers fetch it (none is read). */
        @JvmField
        val PROPERTIES: Array<reflect.FragmentProperty> = arrayOf()

        @JvmField
        val delegatedProperties: Array<properties.FragmentProperty> = arrayOf()
    }

    /** The map screen's view model (race, participants, POIs, follow state). */
    val viewModel: TrackingMapViewModel by viewModels()

    fun viewModel(): TrackingMapViewModel = viewModel

    /** The own-race view model (GPS tracking of the athlete's own participant). */
    val raceViewModel: TrackingViewModel by viewModels()

    fun gpsViewModel(): TrackingViewModel = raceViewModel

    /** The screen's analytics (the view model's tracker). */
    val analytics: RoleSelectionTracker get() = raceViewModel.analytics

    private var _binding: FragmentTrackingMapBinding? = null

    val binding: FragmentTrackingMapBinding get() = _binding!!

    fun binding(): FragmentTrackingMapBinding = binding

    val navController: NavController get() = findNavController()

    fun navController(): NavController = navController

    /** The navigation of the screen's overlays (the image overlay of the tracking map). */
    val coroutineScope: NavController get() = navController

    /** The map, set once the map fragment hands it out and dropped with the view. */
    var map: GoogleMapProxy? = null

    /** The POI sheet's behaviour (hidden = 5, expanded = 3). */
    var sheetBehavior: BottomSheetBehavior<View>? = null

    val trackingCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A hidden sheet drops the POI selection, so its marker goes back to normal.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) viewModel.selectPoi(null)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /** Tours the selected race's highlights on the map (the race preview), once the map is there. */
    var markerManager: RouteCameraController? = null

    /** The GPS-off dialog while it shows, so a second one is not stacked on it. */
    var mapFeatureController: Dialog? = null

    /** The wind arrows drawn over the map. */
    val windArrowOverlay: WindArrowOverlay by lazy { TrackingMapAction(this, 2).invoke() as WindArrowOverlay }

    /** Reads whether the device's GPS is on. */
    internal val gpsChecker: Lazy<GpsStatusMonitor> = lazy { TrackingMapAction(this, 3).invoke() as GpsStatusMonitor }

    /** Asks for the location permissions; the answer goes to TrackingMapCallbacks (mode 3). */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapCallbacks(this, 3))

    private val trackingPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), TrackingMapCallbacks(this, 0))

    /** The action that waits for the location permission (the start of the own race). */
    private var pendingLocationAction: (() -> Any?)? = null

    val args: TrackingMapFragmentArgs by lazy { TrackingMapFragmentArgs.fromBundle(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = tracking.TrackingMapBindingFactory.BINDING_FACTORY(view)
        _binding = binding
        // The screen stays on while the map is shown (cleared again in onDestroyView).
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewCompat.setOnApplyWindowInsetsListener(view, TrackingMapCallbacks(this, 0))

        sheetBehavior = BottomSheetBehavior.from<View>(binding.poiBottomSheet.rootView).also {
            it.isHideable = true
            it.state = BottomSheetBehavior.STATE_HIDDEN
            it.addBottomSheetCallback(trackingCallback)
        }
        // Each control's click, by the kind of TrackingClickListener its name and event tell
        binding.close.setOnClickListener(TrackingClickListener(this, 0))
        binding.favorites.setOnClickListener(TrackingClickListener(this, 1))
        binding.findParticipantsButton.setOnClickListener(TrackingClickListener(this, 11))
        binding.myLocation.setOnClickListener(TrackingClickListener(this, 2))
        binding.showPoiButton.setOnClickListener(TrackingClickListener(this, 3))
        binding.tracking.setOnClickListener(TrackingClickListener(this, 4))
        binding.pause.setOnClickListener(TrackingClickListener(this, 5))
        binding.gpsDisabled.setOnClickListener(TrackingClickListener(this, 6))
        binding.forceStopButton.setOnClickListener(TrackingClickListener(this, 7))
        binding.resume.setOnClickListener(TrackingClickListener(this, 8))
        binding.gpsEnabled.setOnClickListener(TrackingClickListener(this, 9))
        binding.stop.setOnClickListener(TrackingClickListener(this, 10))
        binding.enableGpsButton.setOnClickListener(TrackingClickListener(this, 12))
        binding.mapOptionsButton.setOnClickListener(TrackingClickListener(this, 13))
        binding.racePreview.setOnClickListener(TrackingClickListener(this, 14))
        binding.elevationButton.setOnClickListener(TrackingClickListener(this, 15))
        // The race picker and the race's detail (its POIs); the pickers answer with fragment results
        binding.trackingNav.selectedItemId = R.id.unchecked_default
        binding.trackingNav.setOnItemSelectedListener { TrackingMapCallbacks(this, 0).onMenuItemClick(it) }
        parentFragmentManager.setFragmentResultListener("sheet_closed", viewLifecycleOwner) { key, bundle -> TrackingResultListener(this, 0)(key, bundle) }
        parentFragmentManager.setFragmentResultListener("request_selected_race", viewLifecycleOwner) { key, bundle -> TrackingResultListener(this, 1)(key, bundle) }
        parentFragmentManager.setFragmentResultListener("request_selected_poi", viewLifecycleOwner) { key, bundle -> TrackingResultListener(this, 2)(key, bundle) }

        // The event's races (route and timelines) are loaded; the first becomes the selected race when none is.
        viewLifecycleOwner.lifecycleScope.launch { LoadStatusCoroutine(viewModel)() }
        // The map callbacks, each on the value it reads
        viewModel.races.observe(viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(this, 2), 7))
        viewModel.findVisible.observe(viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(this, 3), 7))
        raceViewModel.uiState.observe(viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(this, 5), 7))
        raceViewModel.gpsDisabledPopupEvent.observe(viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(this, 6), 7))
        raceViewModel.statusMessage.observe(viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(this, 7), 7))
        gpsChecker.value.gpsEnabled.observe(viewLifecycleOwner, ObserverWrapper(TrackingMapCallback(this, 8), 7))
        raceViewModel.isLoading.observe(viewLifecycleOwner) { binding.trackingLoader.isVisible = it }
        viewModel.raceName.observe(viewLifecycleOwner, RaceObserver(this, 1))
        viewLifecycleOwner.lifecycleScope.launch { viewModel.currentWeather.collect(TrackingObserver(this@TrackingMapFragment, 3)) }
        // The selected race's route fits the camera (once the map is there).
        viewModel.selectedRace.observe(viewLifecycleOwner) { TrackingMapAction(this, 0).invoke() }
        // The tracking intro (once per event) opens the event's tracking image full screen.
        viewModel.trackingIntroVisible.observe(viewLifecycleOwner, app.dispatch3.ActionDispatcher(1, this))

        val args = arguments
        if (args != null && args.containsKey("participantId")) {
            val participantId = args.getLong("participantId", -1L)
            if (participantId != -1L) viewModel.setParticipantId(participantId)
        }

        // The followed athletes' cards and the weather card (the layout has no view for kind 0, the follow state)
        binding.viewPager.setContent { TrackingMapContent(this, 1) }
        binding.weatherInfoCard.setContent { TrackingMapContent(this, 2) }

        // Once the map is set up, the screen's observers follow the view models
        viewLifecycleOwner.lifecycleScope.launch { TrackingViewBindingCoroutine(this@TrackingMapFragment).invoke(this) }
    }

    /** Waits for the map, then sets it up: its listeners, the own location and the race preview's camera. */
    suspend fun setUpMap() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        val googleMap = suspendCancellableCoroutine<GoogleMapProxy> { continuation -> mapFragment.i { continuation.resume(it) } }
        map = googleMap
        windArrowOverlay.map = googleMap
        mapStyleHolder.map = googleMap
        val callbacks = TrackingMapCallbacks(this, 0)
        googleMap.setOnCameraMoveStartedListener { reason -> callbacks.onCameraMoveStarted(reason) }
        googleMap.setOnInfoWindowClickListener(callbacks)
        if (hasLocationPermission(false)) googleMap.setMyLocationEnabled(true)
        markerManager = RouteCameraController(
            googleMap,
            { _: Long -> },
            { _: Any?, _: Any? -> Unit },
            {},
            { _: Boolean -> },
        )
        // The route of the selected race fits the camera.
        TrackingMapAction(this, 0).invoke()
    }

    override fun onDestroyView() {
        markerManager?.stopPreview()
        markerManager = null
        // The screen may sleep again; the sheet callback and the map are let go
        TrackingMapCallback(this, 1).invoke(null)
        mapFeatureController?.dismiss()
        mapFeatureController = null
        _binding = null
        super.onDestroyView()
    }

    /** Whether a location permission is held; [notifyUserIfDenied] shows a note when not. */
    fun hasLocationPermission(notifyUserIfDenied: Boolean): Boolean {
        val context = requireContext()
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!granted && notifyUserIfDenied) {
            Toast.makeText(context, R.string.you_are_not_sharing_your_location, Toast.LENGTH_SHORT).show()
        }
        return granted
    }

    fun requestLocationPermission() {
        trackingPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** Runs [action] once location access is there; asks for it otherwise. */
    fun handleLocationPermission(filterMoving: Boolean, action: () -> Any?) {
        if (hasLocationPermission(false)) {
            action()
        } else {
            pendingLocationAction = action
            requestLocationPermission()
        }
    }

    /** Runs [callback] when the location permission is held and GPS is on; asks otherwise. */
    fun checkLocationAccess(notifyUserIfDenied: Boolean, callback: () -> Any?) {
        if (!hasLocationPermission(notifyUserIfDenied)) {
            pendingLocationAction = callback
            requestLocationPermission()
        } else if (gpsChecker.value.readGpsState(requireContext())) {
            callback()
        }
    }

    /** Resumes the own race's tracking after the permission was granted. */
    fun resumeGpsTracking() {
        val action = pendingLocationAction
        pendingLocationAction = null
        if (action != null) action() else requestLocationUpdates()
    }

    /** Starts following the athlete's own position on the map. */
    fun requestLocationUpdates() {
        if (hasLocationPermission(false)) map?.setMyLocationEnabled(true)
    }

    /** Stops following the athlete's own position. */
    fun removeLocationUpdates() {
        map?.setMyLocationEnabled(false)
    }

    /** Stops the own race's GPS tracking. */
    fun stopGpsTracking() {
        TrackingMapAction(this, 4).invoke()
    }

    fun showRestartRaceDialog() {
        // The restart dialog is kind 18 of the bound function references (ActionCallback).
        app.timeline.ActionCallback(0, this, TrackingMapFragment::class.java, "showRestartRaceDialog", "showRestartRaceDialog()V", 0, 18).invoke()
    }

    fun showNetworkError() {
        Toast.makeText(requireContext(), R.string.tracking_map_network_error, Toast.LENGTH_SHORT).show()
    }

    // The map content of app/ui/content/ContentRenderer (kinds 4 and 5) reads these
    /** The view model as the map content's presenter (view mode, highlighted info, ticker). */
    fun presenter(): TrackingMapViewModel = viewModel

    /** The map's type and the items it tracks, as the route map holds them. */
    var mapType = nu.veldezo.event_core.feature.tracking.MapType.STANDARD
    val trackedItems = mutableSetOf<Any>()

    /** Whether the map options offer the wind layer: the event has weather. */
    val mapVisible: Boolean get() = viewModel.windAvailable.value

    // The map options (MapOptionsHandler) and the overlay collector (TrackingFlowCollector) read these
    /** The map features switched on in the map options (traffic, wind, muted). */
    val selectedFilters: MutableSet<Any> get() = trackedItems

    val windOverlay: WindArrowOverlay get() = windArrowOverlay

    /** The map's style: muted or the default. */
    val mapStyleHolder: MapStyleController by lazy { MapStyleController(requireContext()) }

    /** Shows the ticker of what the map highlights (a race or a highlight), none for null. */
    fun renderOverlay(state: Any?) {
        binding.raceTicker.setContent(composition.TrackedComposable(-1, app.ui.content.ContentRenderer(4, state, this), true))
    }
}
