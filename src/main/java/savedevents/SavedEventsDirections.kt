package savedevents

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * From the saved events screen's "browse events" button to the events overview.
 */
class SavedEventsDirections : NavDirections {
    override val actionId: Int = R.id.events_overview

    override val arguments: Bundle = Bundle()
}
