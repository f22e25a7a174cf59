package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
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
import tracking.TrackingMapFragmentArgs
import tracking.LoadStatusCoroutine
import tracking.TrackingMapViewModel
import tracking.TrackingViewModel
import tracking.WindArrowOverlay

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
        requireActivity().window.addFlags(128)
        ViewCompat.setOnApplyWindowInsetsListener(view, TrackingMapCallbacks(this, 0))

        sheetBehavior = BottomSheetBehavior.from<View>(binding.poiBottomSheet.rootView).also {
            it.isHideable = true
            it.state = BottomSheetBehavior.STATE_HIDDEN
            it.addBottomSheetCallback(trackingCallback)
        }
        binding.close.setOnClickListener { navController.popBackStack() }

        // The event's races (route and timelines) are loaded; the first becomes the selected race when none is.
        viewLifecycleOwner.lifecycleScope.launch { LoadStatusCoroutine(viewModel)() }
        viewModel.races.observe(viewLifecycleOwner) { races -> viewLifecycleOwner.lifecycleScope.launch { viewModel.updateRaces(races.orEmpty()) } }
        // The selected race's route fits the camera (once the map is there).
        viewModel.selectedRace.observe(viewLifecycleOwner) { TrackingMapAction(this, 0).invoke() }
        // The tracking intro (once per event) opens the event's tracking image full screen.
        viewModel.trackingIntroVisible.observe(viewLifecycleOwner, app.dispatch3.ActionDispatcher(1, this))

        val args = arguments
        if (args != null && args.containsKey("participantId")) {
            val participantId = args.getLong("participantId", -1L)
            if (participantId != -1L) viewModel.setParticipantId(participantId)
        }

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.i { googleMap -> onMapReady(googleMap) }
    }

    private fun onMapReady(googleMap: GoogleMapProxy) {
        if (_binding == null) return
        map = googleMap
        googleMap.setOnCameraMoveStartedListener { reason -> TrackingMapCallbacks(this, 0).onCameraMoveStarted(reason) }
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
        requireActivity().window.clearFlags(128)
        sheetBehavior?.removeBottomSheetCallback(trackingCallback)
        sheetBehavior = null
        markerManager?.stopPreview()
        markerManager = null
        map = null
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

    // P6: the map content of app/ui/content/ContentRenderer (kinds 4 and 5) reads these
    /** The view model as the map content's presenter (view mode, highlighted info, ticker). */
    fun presenter(): TrackingMapViewModel = viewModel

    /** The map's type and the items it tracks, as the route map holds them. */
    var mapType = nu.veldezo.event_core.feature.tracking.MapType.STANDARD
    val trackedItems = mutableSetOf<Any>()

    /** Whether the map is shown (hidden while the own-race tracking bar covers it). */
    val mapVisible: Boolean get() = _binding?.map?.visibility == View.VISIBLE
}
