package race

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the detail sheet of the custom info shortcut with [id]. */
data class RaceRankingDestination(val id: Long) : NavDirections {
    override val actionId: Int get() = R.id.shortcutDetailBottomSheetFragment
    override val arguments: Bundle get() = bundleOf("id" to id)
}
