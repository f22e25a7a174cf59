/*
 * Updates the ranking list fragment's views when an observed value changes, with one class serving
 * two sources chosen by kind. Kind 0 receives a Race and refreshes the adapter's race state, the
 * race name, the header text and the official text's visibility. Every other kind receives a
 * Ranking and fills the official status text and the timing type text. Null values change nothing.
 */
package app.ranking

import android.view.View
import androidx.lifecycle.Observer
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * kind is fixed at construction and decides how every later value is cast. Only 0 means Race, and
 * any other number means Ranking.
 */
class RankingObserver2(private val fragment: RankingListFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if (value != null) {
                    // A non-null value of the wrong type for this kind fails here with
                    // ClassCastException.
                    val race = value as Race
                    val raceState = race.state
                    val adapter = fragment.adapter
                    // The state is stored on the adapter first, so the full-range rebind that
                    // follows draws every row with the new state.
                    adapter.raceState = raceState
                    // Rebind all rows so they pick up the new race state
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    fragment.binding.raceName.text = race.name
                    // Each of the three RaceState values gets its own header string, and the text
                    // is replaced on every change, never appended to.
                    when (raceState) {
                        RaceState.BEFORE -> fragment.binding.headerText.text = fragment.getString(R.string.ranking_header_state_before)
                        RaceState.DURING -> fragment.binding.headerText.text = fragment.getString(R.string.ranking_header_state_during)
                        RaceState.AFTER -> fragment.binding.headerText.text = fragment.getString(R.string.ranking_header_state_after)
                    }
                    // The official text is hidden only before the race starts.
                    fragment.binding.officialText.visibility = if (raceState == RaceState.BEFORE) View.GONE else View.VISIBLE
                }
            }
            else -> {
                if (value != null) {
                    val ranking = value as Ranking
                    // Both texts come from string resource ids held on the ranking's status and
                    // timing type, so they follow the app's current locale.
                    fragment.binding.officialText.text = fragment.getString(ranking.status.textRes)
                    fragment.binding.timingType.text = fragment.getString(ranking.timingType.textRes)
                }
            }
        }
    }
}
