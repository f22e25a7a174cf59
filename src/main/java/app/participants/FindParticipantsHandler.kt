/*
 * Routes values from the find-participants screen by type code, which also fixes the value's type:
 * 0 a refresh flag, 1 a clicked item, 2 the race list, 3 search results, 4 a retry, and any other
 * code a selected race. A value of another type fails at its cast.
 */
package app.participants

import app.model.ListHolder
import app.navigation.navigateSafely
import app.display.SelectableRace
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import java.time.ZonedDateTime

class FindParticipantsHandler(
    val f: FindParticipantsFragment,
    val type: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> onRefreshVisibilityChange(value as Boolean)
            1 -> onItemClicked(value as Any)
            2 -> onSelectedRaceList(value as List<SelectableRace>)
            3 -> onSearchResult(value as List<Participant>)
            4 -> onRetryClicked()
            else -> onSelectedRaceChange(value as Race)
        }
    }

    private fun onRefreshVisibilityChange(isRefreshing: Boolean) {
        f.binding.refreshLayout.isRefreshing = isRefreshing
    }

    private fun onSelectedRaceChange(race: Race) {
        f.viewModel.selectedRaceId.value = race.id
    }

    private fun onSelectedRaceList(list: List<SelectableRace>) {
        val hasSelection = list.any { it.selected }
        // Placeholder race entry in front of the list, selected when no other race is
        val placeholder = Race(
            -1L,
            "",
            ZonedDateTime.now(),
            0.0,
            RaceState.BEFORE,
            Sport.UNKNOWN,
            RaceStartType.GUNTIME,
            RaceStats(),
            ListHolder(emptyList()),
        )
        // Position 0 of the submitted list is the placeholder, so every race sits one place later
        // than in list; once the list is applied, the callback scrolls to the selected race, e.g.
        // list index 2 becomes position 3, and with no selection nothing scrolls.
        f.participantsAdapter.submitList(
            buildList {
                add(SelectableRace(placeholder, !hasSelection))
                addAll(list)
            }
        ) {
            val selectedIndex = list.indexOfFirst { it.selected }
            if (selectedIndex >= 0) f.binding.racesList.scrollToPosition(selectedIndex + 1)
        }
    }

    private fun onSearchResult(result: List<Participant>) {
        // The second argument is true only while the last loaded page has a next link; before any
        // page has loaded, pagination is null and it is false.
        f.resultsAdapter.submitParticipants(result, f.viewModel.pagination?.links?.next != null)
    }

    private fun onItemClicked(item: Any) {
        if (item is Participant) navigateSafely(f.fragmentScope, item.id)
    }

    private fun onRetryClicked() {
        f.viewModel.refresh()
    }
}
