/*
 * Extension functions that derive flows for several view models from upstream flows. Three of them
 * switch with flatMapLatest, so each new upstream value cancels the previous inner subscription
 * and only the newest one emits. The other two use combine, which waits until both sources have
 * emitted once and then recomputes on every later emission from either side.
 */
package app.compare

import androidx.lifecycle.asFlow
import app.live.LiveParticipantsViewModel
import app.display.ParticipantStats
import app.passings.PassingsViewModel
import app.ranking.RankingLists
import app.ranking.mergeRankings
import app.stats.StatsComparison
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

// Follows the participant of the latest profile; -1 is looked up when the profile has none.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun CompareViewModel.refreshFor(profiles: Flow<Profile?>) =
    profiles.flatMapLatest { profile ->
        val participantId = profile?.participant?.id ?: -1L
        // The LiveData from the repository is turned into a flow, so switching profiles stops
        // observing the old participant.
        participantRepository.observeParticipant(participantId).asFlow()
    }

/**
 * Each new id set replaces the previous passings query, and an empty set is still passed to
 * getPassings.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun PassingsViewModel.passingsFor(participantIds: Flow<Set<Long>>) =
    participantIds.flatMapLatest { ids ->
        passingRepository.getPassings(ids).asFlow()
    }

// Only participants that are currently racing are observed.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun LiveParticipantsViewModel.refreshDuring(participants: Flow<List<Participant>>) =
    participants.flatMapLatest { list ->
        val inProgress = list.filter {
            it.state == nu.veldezo.event_core.data.model.ParticipantState.DURING
        }
        // An empty filter result still calls observe, with an empty id list.
        liveParticipantSource.observe(inProgress.map { it.id })
    }

internal fun <A, B> RankingLists.combineRankings(first: Flow<List<A>>, second: Flow<List<B>>) =
    combine(first, second) { firstList, secondList ->
        withContext(Dispatchers.Default) {
            // The merge runs on Dispatchers.Default, so list work stays off the collector's
            // dispatcher.
            mergeRankings(secondList, firstList)
        }
    }

// Yields no entries until both the stats and the participant are known.
internal fun StatsComparison.entriesFor(
    stats: Flow<ParticipantStats?>,
    participant: Flow<Participant?>,
) = combine(stats, participant) { currentStats, currentParticipant ->
    if (currentParticipant != null && currentStats != null) {
        // Rebuilt on every emission of either flow, even when the new value equals the old one.
        buildEntries(currentParticipant, currentStats)
    } else {
        emptyList()
    }
}
