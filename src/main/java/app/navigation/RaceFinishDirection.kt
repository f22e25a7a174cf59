package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Opens the race finish dialog (the race finish destination, with its participantId argument) for a
 * participant that has just finished.
 */
data class RaceFinishDirection(val participantId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.raceFinishDialogFragment

    override val arguments: Bundle
        get() = Bundle().apply { putLong("participantId", participantId) }
}
