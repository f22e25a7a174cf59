package destinations

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Builds the directions that notifications and pushes open. */
object DestinationFactory {
    /**
     * The detail sheet of the participant [participantId] of event [eventId]; [source] tells where
     * it was opened from (4: a notification).
     */
    @JvmStatic
    fun participantDestination(source: Int, participantId: Long, eventId: Long): NavDirections =
        ParticipantDestination(source, participantId, eventId)

    data class ParticipantDestination(val source: Int, val participantId: Long, val eventId: Long) : NavDirections {
        override val actionId: Int get() = R.id.participantDetailBottomSheetFragment
        override val arguments: Bundle get() = bundleOf("participantId" to participantId, "eventId" to eventId, "source" to source)
    }
}
