package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Directions from the timeline to the detail of one update (featured or general), by its id. */
data class UpdateDetailDirections(val updateId: Long) : NavDirections {

    override val actionId: Int
        get() = R.id.action_timeline_to_updateDetail

    override val arguments: Bundle
        get() = Bundle().apply { putLong("updateId", updateId) }
}
