package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import eventdetail.EventDetailArgs

/**
 * Opens an event's detail sheet (the event detail destination, with its eventId argument) from any
 * screen that lists events.
 */
data class OpenEventAction(val eventId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.eventDetailBottomSheetFragment

    override val arguments: Bundle
        get() = EventDetailArgs(eventId).toBundle()
}
