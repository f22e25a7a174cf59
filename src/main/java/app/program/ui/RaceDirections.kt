package app.program.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The way from the program to a race's details (the race detail sheet, R.id.race_detail), with the race's id. */
data class RaceDirections(val raceId: Long) : NavDirections {
    override val actionId: Int get() = R.id.race_detail
    override val arguments: Bundle get() = bundleOf("raceId" to raceId)
}
