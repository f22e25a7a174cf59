/*
 * Handles fragment results for the tracking map, where the request key is ignored and the mode
 * picks the action.
 */
package tracking

import android.os.Bundle
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class TrackingResultListener(val fragment: TrackingMapFragment, val mode: Int) : (String, Bundle) -> Unit {
    override fun invoke(x: String, y: Bundle) {
        val bundle = y
        when (mode) {
            0 -> {
                fragment.binding().bottomNavigation.setSelectedItemId(R.id.unchecked_default)
            }
            1 -> {
                // A result without a race id passes -1 to setRaceId.
                val id = bundle.getLong("key_selected_race", -1L)
                fragment.viewModel().setRaceId(id)
            }
            else -> {
                // A result without a POI gives null, which clears the selection.
                fragment.viewModel().selectPoi(bundle.getParcelable<Poi>("key_selected_poi"))
            }
        }
    }
}
