package program

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.profile.RoleSelectionTracker
import app.sync.RaceRepository
import base.BaseViewModel
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race

/**
 * The event program: its races with their timelines, as stored; they are fetched again (with the
 * timelines included) when the program sheet opens.
 */
class ProgramViewModel(
    val raceRepository: RaceRepository,
    val analyticsRepository: RoleSelectionTracker,
) : BaseViewModel() {

    /** The races of the program, in the order the database keeps them. */
    val timeline: LiveData<List<Race>> = raceRepository.races()

    init {
        viewModelScope.launch { raceRepository.fetchRacesWithTimelines() }
    }

    /** A race row was tapped: the click is logged with the race's name and id. */
    fun onItemClicked(race: Race) {
        analyticsRepository.track(
            AnalyticsEvent("program_click_race", mapOf("race_name" to race.name, "race_id" to race.id.toString()))
        )
    }
}
