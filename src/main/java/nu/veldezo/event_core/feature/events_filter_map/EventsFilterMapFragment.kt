/*
 * Shows events on a map beneath a draggable sheet that lists results, sport chips and a search
 * field. It binds to a fragment-scoped filter view model, and to an activity-scoped one for
 * favourites. onViewCreated wires the views and LiveData observers, then launches a coroutine tied
 * to the view lifecycle; setUpMap suspends until the map is ready and loaded, then styles it,
 * handles marker taps and positions it. The sheet and the view model's sheet type drive each
 * other: the sheet callback reports LIST or NONE, and the sheetState observer sets the sheet's
 * state and clears the selected marker when the sheet leaves LIST. A marker's selected look is
 * changed by replacing it with a new marker at the same position, and selectedMarker follows the
 * live one.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.home.SpacingItemDecoration
import app.events.list.EventsAdapter
import app.event.tasks.StartupViewModel
import filtermap.DataSource
import minofen.EventsFilterMapViewModel
import minofen.FilterMapObserverCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import location.LocationPermissions
import markers.createSportMarker
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.databinding.FragmentEventsFilterMapBinding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class EventsFilterMapFragment : Hilt_EventsFilterMapFragment() {

    val binding by b_2.i0(this, FragmentEventsFilterMapBinding::bind) { map = null }

    private val filterViewModel: EventsFilterMapViewModel by viewModels()

    val eventsViewModel: StartupViewModel by activityViewModels()

    private val navController by g_2.K(this)

    var map: GoogleMap? = null
    /**
     * The marker currently drawn as selected, paired with its event, or null when none is; it must
     * follow the live marker, since every swap removes the old one.
     */
    private var selectedMarker: Pair<Marker, Event>? = null

    // The map's view model and selected marker under the names the shared switches use
    // (app.functions.ActionPresenter kind 27, app.text.MultiActionFunction kind 7)
    val mapViewModel get() = filterViewModel

    /**
     * Reads and writes the selection directly without redrawing any marker; selectMarker is the
     * path that also changes the icon.
     */
    var pendingMarker: Pair<Marker, Event>?
        get() = selectedMarker
        set(value) {
            selectedMarker = value
        }

    /**
     * Redraws the marker with its selected or plain icon; with isSelected true the new marker also
     * becomes selectedMarker, with false the selection is left as it was.
     */
    fun selectMarker(marker: Marker, event: Event, isSelected: Boolean) = replaceMarker(marker, event, isSelected)

    // The preset chips, the list sheet's behaviour and the favourites under the names minofen.FilterMapLambda reads
    val presetAdapter get() = sportAdapter
    val filterBottomSheetBehavior get() = bottomSheetBehavior
    val favouritesViewModel get() = eventsViewModel

    /**
     * Set in onViewCreated; the sheetState observer and filterBottomSheetBehavior must not touch
     * it before then.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * A chip tap passes its sport to the filter view model; the chips shown come from
     * filterResult.
     */
    val sportAdapter = DataSource { sport ->
        filterViewModel.selectSport(sport)
    }

    /**
     * Event taps open the detail through the filter view model, and favourite taps go to the
     * activity-scoped view model, so other screens in the activity share the flags. Reaching the
     * end of the list asks for the next page.
     */
    val eventAdapter = EventsAdapter(
        showFavorites = true,
        onEventClick = ::showEventDetail,
        onFavoriteClick = { item: Event ->
            eventsViewModel.toggleFavourite(requireContext(), item)
        },
        onLoadNext = { filterViewModel.loadNextPage() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the sheet_closed fragment result arrives the sheet type goes back to LIST, which
        // the sheetState observer turns into a half-expanded sheet.
        setFragmentResultListener("sheet_closed") { _, _ ->
            filterViewModel.setSheetViewType(EventsFilterMapViewModel.SheetType.LIST)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Moves the back button below the status bar; the insets are returned unconsumed so
            // child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                fab.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                }

                windowInsets
            }

            fab.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            // Tapping the frame flips the sheet type; the sheet itself only changes through the
            // sheetState observer.
            frame.setOnClickListener {
                filterViewModel.toggleSheetViewType()
            }

            c_2.H(inputField) { inputField.clearFocus() }

            // Starts half-expanded and registers the callback that reports sheet moves back to the
            // view model.
            bottomSheetBehavior = BottomSheetBehavior.from(contentBinding.bottomSheet).apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                addBottomSheetCallback(bottomSheetCallback)

                // Peek height is taken from the header once it is measured, so a collapsed sheet
                // shows just the header.
                contentBinding.sheetHeader.doOnLayout {
                    peekHeight = it.measuredHeight
                }
            }

            contentBinding.sportsRecyclerView.apply {
                addItemDecoration(SpacingItemDecoration(R.dimen.spacing_general_small, 3))
                adapter = sportAdapter
            }

            contentBinding.eventsRecyclerView.adapter = eventAdapter

            // Favourite flags are pushed into the event list whenever the shared view model
            // changes them.
            eventsViewModel.favouriteStates.observe(viewLifecycleOwner) { statuses ->
                eventAdapter.updateFollowStates(statuses)
            }

            // Only a LIST sheet is unhideable; for any other type the selected marker is first
            // redrawn plain and forgotten, then the sheet is hidden.
            filterViewModel.sheetState.observe(viewLifecycleOwner) { state ->
                bottomSheetBehavior.isHideable = state.sheetViewType != EventsFilterMapViewModel.SheetType.LIST
                bottomSheetBehavior.state = when (state.sheetViewType) {
                    EventsFilterMapViewModel.SheetType.LIST -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    else -> {
                        selectedMarker?.let {
                            replaceMarker(it.first, it.second, false)
                            // Cleared here because replaceMarker with isSelected false keeps the
                            // old pair, whose marker it has just removed.
                            selectedMarker = null
                        }
                        BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }

            filterViewModel.openEventEvent.observe(viewLifecycleOwner) { direction -> navController.navigate(direction) }

            filterViewModel.requestFocusLiveData.observe(viewLifecycleOwner) {
                inputField.apply {
                    requestFocus()
                    // Both calls are made so the field takes focus even when the device is in
                    // touch mode.
                    requestFocusFromTouch()
                }
            }

            filterViewModel.events.observe(viewLifecycleOwner) { events ->
                eventAdapter.submitList(events)
            }

            filterViewModel.eventCount.observe(viewLifecycleOwner) { count ->
                val numberText = resources.getQuantityString(R.plurals.search_results, count, count)
                contentBinding.resultCount.text = numberText
            }

            filterViewModel.filterResult.observe(viewLifecycleOwner) { sports ->
                sportAdapter.submitList(sports)
            }

            // The job runs in the view lifecycle's scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                FilterMapObserverCoroutine(this@EventsFilterMapFragment).run(this)
            }
        }
    }

    /**
     * Suspends first until getMapAsync hands over the map, then until the map has loaded; only
     * after both are the style set, taps wired and map assigned, so map stays null until then.
     */
    suspend fun setUpMap() {
        val mapFragment = binding.fragmentContainer.getFragment<SupportMapFragment>()
        val googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }

        // Wait until the map has loaded before setting the style
        suspendCancellableCoroutine<Unit> { continuation ->
            googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // If the fragment is no longer attached to a context, the style is skipped.
        context?.let {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    it,
                    R.raw.map_style_no_icons,
                )
            )
        }

        googleMap.uiSettings.apply {
            isZoomControlsEnabled = false
        }

        // Taps on markers without an Event tag return false and keep the map's default handling.
        // For event markers the old selection is redrawn plain, the tapped one selected and the
        // detail shown, and returning true stops the default camera move and info window.
        googleMap.setOnMarkerClickListener {
            if (it.tag !is Event) return@setOnMarkerClickListener false

            val event = it.tag as Event

            // Tapping the marker that is already selected skips the redraw and only shows the
            // detail again.
            if (selectedMarker?.first != it) {
                selectedMarker?.let { (marker, selectedEvent) ->
                    replaceMarker(marker, selectedEvent, false)
                }

                // Set before replaceMarker, which then overwrites it with the new marker it adds.
                selectedMarker = it to event

                replaceMarker(it, event, true)
            }

            showEventDetail(event)

            true
        }

        // Until this assignment, map?.-calls such as setPadding and the permission callback do
        // nothing.
        map = googleMap

        // With location granted the my-location layer is turned on at once; otherwise fine and
        // coarse access are both requested and the launcher turns it on.
        if (LocationPermissions.isGranted(requireContext(), false)) {
            if (LocationPermissions.isGranted(requireContext(), false)) {
                map?.isMyLocationEnabled = true
            }
        } else if (!LocationPermissions.isGranted(requireContext(), false)) {
            locationPermissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
        }

        // Position the map once its container has been laid out.
        binding.fragmentContainer.doOnLayout {
            // The sheet's current Y serves as the height of the area above the sheet.
            setMapPadding(it.measuredHeight, binding.contentBinding.bottomSheet.y)
            binding.fragmentContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Shifts the map container up by half the gap between page and sheet and pads the map by the
     * same amount top and bottom, so the map's centre lies in the middle of the area above the
     * sheet. E.g. pageHeight 1000 and headerHeight 600 give diff 200: the container spans −200 to
     * 800 on screen and the padded map area spans 0 to 600.
     */
    fun setMapPadding(pageHeight: Int, headerHeight: Float) {
        val diff = (pageHeight - headerHeight) / 2f

        binding.fragmentContainer.y = 0 - diff

        // Padding takes whole pixels, so diff is truncated here while the y shift keeps the
        // fraction.
        map?.setPadding(0, diff.toInt(), 0, diff.toInt())
    }

    /**
     * Icons are not changed in place. A new marker is added at the same position, anchored at its
     * bottom centre, with the icon for the event's first sport, or UNKNOWN when there is none; the
     * old marker is then removed.
     */
    private fun replaceMarker(marker: Marker, event: Event, isSelected: Boolean) {
        val mainSport = event.sports.firstOrNull() ?: Sport.UNKNOWN

        map?.addMarker(
            MarkerOptions()
                .position(marker.position)
                .zIndex(if (isSelected) Float.MAX_VALUE else 400f)
                .icon(requireContext().createSportMarker(mainSport, isSelected))
                .anchor(0.5f, 1f)
        )?.apply {
            // The tag is how the click listener tells event markers apart and finds their event.
            tag = event

            if (isSelected) {
                selectedMarker = this to event
            }
        }
        marker.remove()
    }

    private fun showEventDetail(event: Event) {
        filterViewModel.showEventDetail(event)
    }

    /**
     * Collapsed and half-expanded mean LIST and hidden means NONE; any other state, such as
     * dragging, settling or expanded, returns before the view model is called and leaves the type
     * unchanged.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, state: Int) {
            filterViewModel.setSheetViewType(
                when (state) {
                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> EventsFilterMapViewModel.SheetType.LIST
                    BottomSheetBehavior.STATE_HIDDEN -> EventsFilterMapViewModel.SheetType.NONE
                    else -> return
                }
            )
        }

        override fun onSlide(view: View, offset: Float) = Unit
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. If either fine or coarse location is granted, the my-location
     * layer is turned on; while map is null nothing happens.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.any { granted -> granted }) {
                map?.isMyLocationEnabled = true
            }
        }

    // The map once it is ready (null before), as the race replay's page selector fits bounds on it
    val googleMap: GoogleMap? get() = map
    // The sheet callback (tracking/FragmentDispatcher kind 2, Java) reads these
    companion object {
        /** The delegated properties' metadata as the Java caller fetches it (none is read). */
        @JvmField
        val delegatedProperties: Array<properties.FragmentProperty> = arrayOf()

        /** [setMapPadding] of [f] (the page's measured height and the sheet's Y). */
        @JvmStatic
        fun setMapPadding(f: EventsFilterMapFragment, pageHeight: Int, headerHeight: Float) = f.setMapPadding(pageHeight, headerHeight)
    }
}
