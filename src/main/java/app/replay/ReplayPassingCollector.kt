/*
 * For each participant, sorts the passings with SelectorComparator(6) and keeps the last one whose
 * time since start does not exceed the replay offset. The kept passings are paired with the race
 * distance.
 */
package app.replay

import app.display.ParticipantPassings
import app.ui.replay.ReplayData
import java.time.Duration
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import sorting.SelectorComparator

class ReplayPassingCollector {
    
    fun collectPassings(
        passings: List<ParticipantPassings>,
        offset: Duration,
        race: Race?
    ): Pair<List<ReplayPassing>, Double> {
        // Participants with no passing at or before the offset are dropped, so the result can be
        // shorter than the input.
        val passings = passings
            .map { participantPassings ->
                participantPassings.passings
                    .sortedWith(SelectorComparator(6))
                    .findLast { it.timeSinceStart <= offset }
            }
            .filterNotNull()
        
        // 1.0 is used whenever race?.distance yields null.
        val maxDistance = race?.distance ?: 1.0
        
        return passings to maxDistance
    }
    
    fun buildReplayData(
        race: Race?,
        passings: List<ParticipantPassings>,
        offset: Duration?
    ): ReplayData {
        return ReplayData(race, passings, offset!!)
    }
}
