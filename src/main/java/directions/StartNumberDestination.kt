package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The "connect start number" app shortcut: opens the start number sheet with no number filled in.
 */
class StartNumberDestination : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_profileStartNumberBottomSheetFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("startNumber", null)
        }

    override fun equals(other: Any?): Boolean = other is StartNumberDestination

    override fun hashCode(): Int = actionId

    override fun toString(): String = "StartNumberDestination(startNumber=null)"
}
