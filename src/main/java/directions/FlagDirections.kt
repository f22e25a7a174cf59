package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Directions from the live tracking map's find-participants button to the following screen
 * (action_tracking_map_to_favoritesFragment); [flag] goes along as the "flag" argument.
 */
data class FlagDirections(val flag: Boolean) : NavDirections {

    override val actionId: Int
        get() = R.id.action_tracking_map_to_favoritesFragment

    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("flag", flag) }
}
