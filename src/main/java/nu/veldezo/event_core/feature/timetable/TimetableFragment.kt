/*
 * Shows one race's timetable as a list beside a map and an elevation chart, and offers close, info
 * and live-tracking navigation. onCreate copies the race id from the navigation arguments into the
 * shared timetable view model and starts the race refresh and the timetable load. onViewCreated
 * then wires insets, buttons, Compose content and LiveData observers that copy view model output
 * into views. The map is set up last, in a coroutine, and the route camera controller exists only
 * once that finishes, so route updates that arrive earlier are skipped by the null-safe call. Map
 * drags and chart scrubbing report back to the elevation view model.
 */
package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.animation.AnimationUtils
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import nu.veldezo.event_core.databinding.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import tracking.RouteCameraController
import theme.ThemeColors
import app.dispatch3.ElevationViewModel
import app.dispatch3.JalnoRexViewModel
import app.dispatch3.TimetableAdapter
import timetable.TimetableFragmentArgs

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment() {

    /**
     * The trailing lambda takes the binding and sets the list's adapter to null, cutting the link
     * between that list view and the adapter field, which lives as long as the fragment.
     */
    val binding by b_2.i0(this, FragmentTimetableBinding::bind) {
        it.timetableList.adapter = null
    }
    /**
     * Both view models are scoped to the parent fragment, so sibling fragments under the same
     * parent share their state; they are made by this fragment's (Hilt) factory, as the parent's
     * own default factory knows no view model with dependencies.
     */
    val timetableViewModel by viewModels<JalnoRexViewModel>(
        { requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory }
    )
    /**
     * Feeds camera orientation state to the view mode selector and receives map drags and progress
     * changes from the map and the chart.
     */
    private val mapViewModel by viewModels<ElevationViewModel>(
        { requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory }
    )
    private val lazyDependency = g_2.K(this)
    val args by navArgs<TimetableFragmentArgs>()

    private var googleMap: GoogleMap? = null
    /**
     * Both stay null until setupMap finishes; the route observer reaches the map only through
     * mapController.
     */
    private var mapController: RouteCameraController? = null

    /**
     * Created once per fragment and attached again to each new list view in onViewCreated.
     */
    private val adapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = timetableViewModel
        val raceId = args.raceId
        // The id is set synchronously, before either load is launched.
        viewModel.selectedRaceId.value = raceId
        // The two loads are launched separately, so neither waits on the other; they run in the
        // parent-scoped viewModelScope, so they outlive this fragment's view.
        viewModel.viewModelScope.launch {
            viewModel.refreshRace(raceId)
        }
        viewModel.viewModelScope.launch {
            viewModel.loadTimetable(raceId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // CHANGING animations are off by default in LayoutTransition; enabling them animates size
        // changes inside the timetable view.
        binding.timetableView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // The bottom system bar inset goes to the list's padding so its last rows can scroll clear
        // of the navigation bar; the insets are returned unconsumed so other views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.timetableList.updatePadding(bottom = systemBars.bottom)
            insets
        }
        // The app bar takes the top system bar inset as padding so its content sits below the
        // status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { appBar, insets ->
            appBar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        binding.closeButton.setOnClickListener { findNavController().popBackStack() }

        // Only available when live tracking is enabled; a tap opens it (the shared step ran the action at once)
        androidx.camera.core.setupFeatureView(binding.noTimetableView, arrayOf(Feature.LIVE_TRACKING), true) {
            findNavController().navigate(TimetableFragmentDirections.toLiveTracking())
        }

        // The info button's icon and text use the theme's primary colour.
        binding.infoButton.setIconTint(ThemeColors.primaryTint())
        binding.infoButton.setTextColor(ThemeColors.primaryColor())
        binding.infoButton.setOnClickListener { findNavController().navigate(TimetableFragmentDirections.toInfo()) }

        binding.timetableList.adapter = adapter

        binding.noTimetableView.setTextColor(b_2.d0(ThemeColors.primaryColor()))

        binding.chartViewModes.apply {
            // Disposes the composition when the view tree lifecycle is destroyed, matching the
            // fragment view's lifetime rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Camera and mode are passed as collected state values, so the selector
                    // recomposes when they change; selections go straight back to mapViewModel.
                    ViewMode(
                        camera = mapViewModel.cameraOrientation.collectAsStateWithLifecycle().value,
                        cameraMode = mapViewModel.cameraOrientationMode.collectAsStateWithLifecycle().value,
                        orientationSource = mapViewModel.orientationSource,
                        onSelectedChanged = mapViewModel::setCameraMode,
                        onDirectionLockSelected = mapViewModel::onDirectionSelected,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        timetableViewModel.loadingState.observe(viewLifecycleOwner) { }

        // The selected race's name, date and details, and its view event
        timetableViewModel.raceDetails.observe(viewLifecycleOwner, app.timeline.FragmentObserver(1, this))
        timetableViewModel.raceName.observe(viewLifecycleOwner, app.dispatch3.ActionDispatcher(0, this))

        timetableViewModel.loading.observe(viewLifecycleOwner) {
            // Clearing first stops the spinner when loading turns false and keeps a repeated true
            // from stacking animations.
            binding.refreshButton.clearAnimation()
            if (it) {
                binding.refreshButton.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate))
            }
        }

        b_2.O(timetableViewModel.timetable, viewLifecycleOwner) {
            // Each emitted list is handed to the adapter, which diffs it against the current one
            // using DIFF_CALLBACK.
            adapter.submitList(it)
        }

        timetableViewModel.routeState.observe(viewLifecycleOwner) {
            mapController?.onMarkersChanged(it)
        }

        timetableViewModel.elevationChange.observe(viewLifecycleOwner) {
            binding.currentDistanceLabel.text = ResourceHelper.getString(R.string.map_elevation_distance, it.differenceDistance)
            binding.todayDistanceLabel.text = ResourceHelper.getString(R.string.map_elevation_distance, it.todayDifferenceDistance)

            binding.currentElevationLabel.text = ResourceHelper.getString(R.string.map_elevation, it.differenceElevation)
            // Colour choice checks zero first: a differenceElevation of exactly 0.0 is white
            // whatever isGain says, 12.5 with isGain true is colorAccent, and any non-zero change
            // with isGain false is negative.
            binding.currentElevationLabel.setTextColor(
                ResourceHelper.getColor(
                    when {
                        it.differenceElevation == 0.0 -> android.R.color.white
                        it.isGain -> R.color.colorAccent
                        else -> R.color.negative
                    }
                )
            )
        }

        binding.elevationChart.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val mapState by timetableViewModel.mapState.collectAsStateWithLifecycle()
                    val mapLayers = timetableViewModel.timeline

                    // A null timeline is drawn as an empty chart; dragging the chart reports the
                    // new progress to mapViewModel.
                    ElevationChart(
                        data = mapLayers ?: emptyList(),
                        mapState = mapState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp),
                        onProgressMoved = mapViewModel::onProgressChanged
                    )
                }
            }
        }

        // Runs setupMap in a coroutine, so waiting for the map does not hold up onViewCreated.
        g_2.C(this).launch {
            setupMap()
        }
    }

    /**
     * Waits for the map and its first load, then styles it and attaches the route camera controller
     */
    private suspend fun setupMap() {
        // Looks up the SupportMapFragment hosted in the mapView container.
        val mapFragment = binding.mapView.getFragment<SupportMapFragment>()
        // Suspends until getMapAsync delivers the map, then continues with it.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
        // A second suspension resumes only when the callback passed to q runs, so styling waits
        // for that point.
        suspendCoroutine<Unit> { continuation ->
            map.q { continuation.resume(Unit) }
        }

        // The fragment may have been detached while waiting, leaving context null; then the raw
        // style is skipped but the rest of the setup still runs.
        val context = context
        if (context != null) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_no_icons))
        }
        map.r { true }
        map.setOnInfoWindowClickListener { }
        map.i().Z(false)
        map.i().a0()
        map.i().c0()

        googleMap = map
        // The controller gets the map, ticker callbacks that open race and highlight tickers on
        // the timetable view model, and drag and progress callbacks to the elevation view model.
        mapController = RouteCameraController(
            map as maps.internal.proxy.GoogleMapProxy,
            timetableViewModel::openRaceTicker,
            timetableViewModel::openHighlightTicker,
            { mapViewModel.onMapDrag() },
            { mapViewModel.onProgressChanged(it) }
        )
    }

    /** The view model the map's ticker banner closes through (ContentRenderer's timetable kinds). */
    fun delegatedPresenter(): JalnoRexViewModel = timetableViewModel
}
