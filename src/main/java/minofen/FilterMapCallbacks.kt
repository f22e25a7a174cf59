/*
 * Bundles three callbacks for the events filter map fragment. A permission-result handler turns on
 * the my-location layer, a marker click handler moves the selection highlight and opens the event,
 * and an insets listener pushes the top views down by the top inset. All three act through the
 * fragment they receive, reading its map, binding and selected-marker state. Calls on the map are
 * null-guarded.
 */
package minofen

import actions.OpenEventAction
import androidx.activity.result.ActivityResultCallback
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import camera.newLatLng
import com.google.android.gms.maps.model.Marker
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import maps.internal.proxy.OnMarkerClickListener
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import permissions.PermissionUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class FilterMapCallbacks(private val receiver: EventsFilterMapFragment) :
    ActivityResultCallback<Map<String, Boolean>>, OnApplyWindowInsetsListener, OnMarkerClickListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val context = receiver.requireContext()

        // The result map is not read. The current permission state is queried instead, and the map
        // must also exist before location is enabled.
        if (PermissionUtils.hasPermission(context, false)) {
            val mapReceiver = receiver.map
            val context1 = receiver.requireContext()
            if (PermissionUtils.hasPermission(context1, false) && mapReceiver != null) {
                mapReceiver.setMyLocationEnabled(true)
            }
        }
    }

    override fun onMarkerClick(marker: Marker) {
        val selectedEvent = marker.tag

        // Only markers whose tag is an Event are handled; FilterMapLambda sets those tags when it
        // creates markers.
        if (selectedEvent is Event) {
            with(receiver) {
                // The previous selection is redrawn unselected before the clicked marker is
                // redrawn selected. Clicking the same marker twice therefore still leaves it
                // selected.
                selectedMarker?.let { selectedMarker ->
                    replaceMarker(
                        marker = selectedMarker.first,
                        event = selectedMarker.second,
                        selected = false,
                    )
                }

                replaceMarker(
                    marker = marker,
                    event = selectedEvent,
                    selected = true,
                )
            }

            receiver.map?.moveCamera(newLatLng(marker.position))

            com.bumptech.glide.c_2.w(receiver.navController, OpenEventAction(selectedEvent.id))
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(519)

        // Example: with a small spacing of 8 px and a 24 px top inset, bottomLayout gets a 32 px
        // top margin, while the time view below gets just 24 px.
        with (receiver.binding.bottomLayout) {
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                topMargin = receiver.resources.getDimensionPixelSize(R.dimen.spacing_general_small) + systemBars.top
            }
        }

        with (receiver.binding.contentBinding.time) {
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                topMargin = systemBars.top
            }
        }

        return windowInsets
    }
}
