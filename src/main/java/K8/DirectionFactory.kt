package K8

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Directions of the header buttons that open a main screen of the event. */
object DirectionFactory {
    /** The live tracking map of the event. */
    fun liveTrackingDirections(): NavDirections = ActionOnlyNavDirections(R.id.tracking_map)

    /** The rankings of the event. */
    fun rankingDirections(): NavDirections = ActionOnlyNavDirections(R.id.ranking_list)
}
