package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import theme.ThemeColors

/** Opens the timeline of the current event (a notification whose click target is "timeline"). */
class FilterDestination : NavDirections {
    override val actionId: Int get() = R.id.timeline
    override val arguments: Bundle get() = bundleOf("event_id" to ThemeColors.eventId())
}
