/*
 * Turns one input value into the next value of a tracking map data stream, and the mode fixed at
 * construction picks the transformation. Modes 0, 2, 5 and the default turn an id into a LiveData
 * source to observe. Modes 1, 3 and 4 combine tupled inputs into a flag value or a list of map
 * items. Modes 4 and 5 also write to the shared view model: hasGroupMarkers in mode 4, and the POI
 * selection, elevation profile and participant loading in mode 5.
 */
package tracking

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import actions.ViewModelAction
import db.LivePassingQuery
import kotlinx.coroutines.launch
import livetracking.PassingInfo
import logging.Logger
import mappers.ParticipantMapper
import markers.MarkerGroup
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.global.Feature
import sorting.ItemComparator
import tracking.TrackingState
import state.TrackingStateLoading
import util.Quadruple

class TrackingLiveDataMapper(val viewModel: TrackingMapViewModel, val mode: Int) : (Any?) -> Any {
    override fun invoke(x: Any?): Any {
        val it = x
        when (mode) {
            0 -> {
                return viewModel.positionRepository.observePositions(it as Long)
            }
            1 -> {
                val triple = it as Triple<List<*>?, TrackingState?, Boolean?>
                val races = triple.first
                val countdown = triple.second
                val isTracking = triple.third

                // All four conditions must hold for the true branch. A null races list, a loading
                // state, or a tracking flag that is null or true each fall through to the false
                // value.
                return if (races != null && races.isEmpty() && countdown !is TrackingStateLoading &&
                    isTracking == false
                ) android.support.v4.media.session.b_2.v(
                    androidx.lifecycle.Y_2(true),
                    viewModel.viewModelScope,
                    250L,
                ) else androidx.lifecycle.Y_2(false)
            }
            2 -> {
                val raceId = it as Long
                val dao = viewModel.livePassingRepository.livePassingDao
                // The query has one argument slot, and the race id is bound to position 1 because
                // Room arguments are numbered from 1.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM live_passing WHERE race_id = ?", 1)
                query.bindLong(1, raceId)
                // The returned LiveData re-runs the query whenever the live_passing table is
                // invalidated, so new passings arrive without re-subscribing.
                return dao.database.invalidationTracker.createLiveData(
                    arrayOf("live_passing"),
                    false,
                    LivePassingQuery(dao, query, 0)
                )
            }
            3 -> {
                val it = it as Pair<List<Participant>?, LivePassings?>
                // Null inputs become empty lists, so a missing participants list maps to no
                // markers and missing passings leave every participant without a next loop.
                val participants = it.first ?: emptyList()
                val passings = it.second?.passings ?: emptyList()
                return participants.map { participant ->
                    // Most recent passing of this participant
                    val passing = if (passings.isNotEmpty()) {
                        passings.findLast { pass ->
                            pass.participant.id == participant.id
                        }
                    } else null

                    // Timing loop after the one that was last passed, capped at the last loop
                    var nextActiveLoop: TimingLoop? = null
                    if (passing != null) {
                        val timingLoops = viewModel.raceIdFlow.d()?.timingLoops ?: emptyList()
                        PassingInfo(passing)
                        if (timingLoops.isNotEmpty()) {
                            // indexOfFirst gives -1 when the passed loop is not in the race, so
                            // index becomes 0 and the first loop is chosen. With loops A, B, C:
                            // passing B gives index 2 (C), and passing C gives 3, which is capped
                            // to 2 (C again).
                            val index = timingLoops.indexOfFirst { loop -> loop.id == passing.timingLoop.id } + 1
                            nextActiveLoop = timingLoops[minOf(index, timingLoops.lastIndex)]
                        }
                    }
                    // With no passing or no timing loops, the marker gets false for the finish
                    // flag and 0.0 for the distance.
                    ParticipantMarker(
                        participant,
                        null,
                        nextActiveLoop?.isFinish ?: false,
                        nextActiveLoop?.distance ?: 0.0
                    )
                }
            }
            4 -> {
                val it = it as Quadruple<List<ParticipantMarker>?, Boolean?, MarkerGroup?, List<Any>?>
                val participants = it.first
                val mustSpiderify = it.second
                val group = it.third
                val positions = it.fourth
                val items = ArrayList<Any>()
                if (participants != null) {
                    for (marker in participants.sortedWith(ItemComparator(9))) {
                        items.add(TrackingItem(marker))
                    }
                }

                Logger.log("participantPosition = $positions")

                // The group item goes after all sorted participant items, and only when
                // mustSpiderify is explicitly true and the group has participants.
                if (mustSpiderify == true && group != null) {
                    val groupItems = group.participants
                    if (groupItems != null && groupItems.isNotEmpty()) {
                        items.add(GroupItem(groupItems, positions ?: emptyList()))
                    }
                }

                val groupMarkersVisibleValue = group?.participants
                // This is set independently of spiderifying. A group of two participants with
                // mustSpiderify false adds no GroupItem but still sets hasGroupMarkers to true.
                val newHasGroupMarkersValue = !(group == null || groupMarkersVisibleValue == null || groupMarkersVisibleValue.isEmpty())
                viewModel.hasGroupMarkers.value = newHasGroupMarkersValue
                return items
            }
            5 -> {
                val participantId = it as Long
                viewModel.selectPoi(null)
                viewModel.viewModelScope.launch(block = ParticipantLoadJob(viewModel, participantId))

                viewModel.elevationProfile.value = emptyList()
                Feature.ELEVATION.applyIfEnabled(ViewModelAction(9, viewModel, participantId))

                return viewModel.participantRepository.observeParticipant(participantId)
            }
            else -> {
                val participantId = it as Long
                return viewModel.participantRepository.observeFollowing(participantId).map(ParticipantMapper(22))
            }
        }
    }
}
