package app.racelist

import java.time.LocalDate
import nu.veldezo.event_core.data.model.Race

/**
 * Forwards a click on an adapter position to the date callback (type 0) or the race callback (any other type).
 */
class ClickAction(private val raceListAdapter: RaceListAdapter, private val type: Int) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (type) {
            0 -> {
                // Cast fails if a race row is given type 0; the type must match the view holder
                // that registered it.
                val item = raceListAdapter.currentList[position].item
                raceListAdapter.onDateClick(item as LocalDate)
            }
            else -> {
                val item2 = raceListAdapter.currentList[position].item
                raceListAdapter.onRaceClick(item2 as Race)
            }
        }
    }
}
