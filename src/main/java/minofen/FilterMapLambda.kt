/*
 * Runs one of eleven fragment callbacks, chosen by the arity code given at construction, so one
 * class can serve as the observer or listener for many values. Codes 0 to 9 each handle a single
 * update: editing one cached event, reloading, focusing search, feeding the adapters, updating the
 * result count, pushing the query, releasing view references, applying a preset and toggling a
 * favourite. Any other code redraws every event marker. Each branch casts its argument to the type
 * it expects, so a code paired with the wrong argument fails with ClassCastException.
 */
package minofen

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import camera.newLatLngZoom
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.databinding.FragmentEventsFilterMapBinding
import kotlinx.coroutines.launch
import mapbounds.FitBoundsCallback
import markers.createSportMarker
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

class FilterMapLambda(private val receiver: EventsFilterMapFragment, private val arity: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val event = p1 as Event
                val events = receiver.mapViewModel.eventsLiveData
                val current = events.value
                // A fresh mutable copy is built, so assigning it back hands observers a new list
                // instance. A null value starts from an empty list.
                val updated = current?.toMutableList() ?: ArrayList()

                // Replace the stored copy of the changed event
                val index = updated.indexOfFirst { it.id == event.id }
                // An event whose id is not in the list is ignored, and the LiveData is not
                // reassigned.
                if (index != -1) {
                    updated[index] = event
                    events.value = updated
                }
            }
            1 -> {
                receiver.mapViewModel.reload()
            }
            2 -> {
                val focus = p1 as Boolean
                if (focus) {
                    val input = receiver.binding.inputField

                    // Focus and the keyboard are requested immediately only when the field is laid
                    // out with no layout pending. Otherwise FilterMapLayoutListener with code 1
                    // runs the same steps after the next layout pass.
                    if (input.isLaidOut && !input.isLayoutRequested) {
                        input.requestFocus()

                        val imm = receiver.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)

                        receiver.mapViewModel.searchFocused.compareAndSet(null, false)
                    } else {
                        input.addOnLayoutChangeListener(FilterMapLayoutListener(receiver, 1))
                    }
                }
            }
            3 -> {
                val list = p1 as List<Event>
                val pagination = receiver.mapViewModel.pagination
                // The flag passed to the adapter is true only when the pagination has a next link,
                // that is, when more pages exist.
                receiver.eventAdapter.submitEvents(list, pagination?.links?.next != null)
            }
            4 -> {
                val count = p1 as Int
                // count serves both as the quantity that selects the plural form and as the format
                // argument. For example, 1 gives the singular text containing 1.
                receiver.binding.contentBinding.resultCount.text =
                    receiver.resources.getQuantityString(R.plurals.general_events_amount, count, count)
            }
            5 -> {
                val list = p1 as List<SelectableEventFilterPreset>
                receiver.presetAdapter.submitList(list)
            }
            6 -> {
                val query = p1 as String
                receiver.mapViewModel.queryLiveData.value = query
            }
            7 -> {
                val viewBinding = p1 as FragmentEventsFilterMapBinding
                val childBinding = viewBinding.contentBinding

                // Unregistering the sheet callback and detaching both adapters drops the views'
                // links to fragment-held objects. The binding passed in is used here rather than
                // receiver.binding.
                receiver.filterBottomSheetBehavior.removeBottomSheetCallback(receiver.bottomSheetCallback)

                childBinding.sportsRecyclerView.adapter = null
                childBinding.eventsRecyclerView.adapter = null

                val input = viewBinding.inputField
                val imm = receiver.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(input.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
            8 -> {
                val preset = p1 as EventFilterPreset
                receiver.mapViewModel.applyPreset(preset)
            }
            9 -> {
                val event = p1 as Event
                receiver.favouritesViewModel.toggleFavourite(receiver.requireContext(), event)
            }
            else -> {
                val list = p1 as List<Event>
                val pendingEventId = receiver.mapViewModel.pendingEventId

                // Markers are rebuilt from scratch for each list, so the map is cleared first to
                // leave no stale markers.
                receiver.map?.clear()

                // Only events with a location and at least one sport get a marker. For example,
                // among three events where one lacks latLng, two markers are drawn, each with the
                // icon of its first sport.
                val events = list.filter { event ->
                    event.latLng != null && event.allSports.isNotEmpty()
                }

                for (event in events) {
                    val mapReceiver = receiver.map
                    if (mapReceiver != null) {
                        val markerOptions = MarkerOptions()
                        markerOptions.position(event.latLng!!)
                        markerOptions.zIndex(400.0f)
                        markerOptions.icon(createSportMarker(receiver.requireContext(), event.allSports.first(), false))
                        markerOptions.anchor(0.5f, 1.0f)
                        val marker = mapReceiver.addMarker(markerOptions)
                        if (marker != null) {
                            // Tagging the marker with its event lets
                            // FilterMapCallbacks.onMarkerClick recover the event.
                            marker.tag = event
                        }
                    }
                }

                // A pending event is honoured only if it passed the filter above. Otherwise the
                // camera falls back to fitting all events.
                val pendingEvent = events.firstOrNull { event -> event.id == pendingEventId }

                if (pendingEvent != null) {
                    // Zoom in on the event that was waiting to be shown
                    receiver.mapViewModel.pendingEventId = null
                    val mapReceiver = receiver.map
                    if (mapReceiver != null) {
                        mapReceiver.animateCamera(newLatLngZoom(pendingEvent.latLng!!))
                    }
                } else {
                    // These points match the marker set above, since both require a location and a
                    // sport. When there are none, the camera is left alone.
                    val bounds = list.filter { event ->
                        event.allSports.isNotEmpty()
                    }.mapNotNull { event ->
                        event.latLng
                    }

                    // LatLngBounds.Builder.build throws when no point was included, so this check
                    // is needed.
                    if (bounds.isNotEmpty()) {
                        val boundsBuilder = LatLngBounds.Builder()
                        for (latLng in bounds) {
                            boundsBuilder.include(latLng)
                        }
                        val latLngBounds = boundsBuilder.build()

                        androidx.camera.core.c_2.Q(receiver.binding.fragmentContainer, FitBoundsCallback(receiver, latLngBounds, 1))
                    }
                }
            }
        }

        return Unit
    }
}
