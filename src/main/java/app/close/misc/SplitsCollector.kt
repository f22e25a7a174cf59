/*
 * Puts seven jobs behind one flow collector, chosen by caseId. Most cases consume Compose
 * interactions: they track hover, focus and press as bit flags, start and stop ripples, route
 * presses to a repository, or count presses in progress. Other cases map participant lists to
 * split rows or coloured replay data and emit them to a downstream collector, select a map marker
 * by index, or pass values to a suspend lambda held in a State. target and context are cast anew
 * in each case, so every construction must pair caseId with the types that case expects, or emit
 * throws ClassCastException.
 */
package app.close.misc

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.F0
import androidx.compose.runtime.State
import app.chat.ui.ChatRepository
import app.collection.AppUserService
import app.display.ParticipantData
import app.replay.RaceReplayViewModel
import app.ripple.StateLayer
import app.scroll.ObservableState
import app.sync.ParticipantRepository
import tracking.ElevationItem
import tracking.ParticipantItem
import tracking.TrackingMapBase
import event.compare.ParticipantRow
import event.compare.RankedParticipants
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import network.unwrap
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Flow collector shared by several callers; [caseId] selects what is done with each value,
 * [target] and [context] carry the objects that case works on.
 */
class SplitsCollector(
    val caseId: Int,
    val target: Any?,
    val context: Any?
) : FlowCollector<Any?> {

    /**
     * Dispatch happens on every emitted value, so a collector built with one caseId always runs
     * the same branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                val action = value as Interaction
                val qualifier = target as AppUserService
                val visibleIdTypes = context as FilterDestination
                // qualifier holds the interactions still in progress: each start event is added,
                // and each end event removes the start object it refers to, so exits, unfocuses,
                // releases and cancels leave no stale entries.
                when (action) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press -> qualifier.add(action)
                    is HoverInteraction.Exit -> qualifier.remove(action.enter)
                    is FocusInteraction.Unfocus -> qualifier.remove(action.focus)
                    is PressInteraction.Release -> qualifier.remove(action.press)
                    is PressInteraction.Cancel -> qualifier.remove(action.press)
                }
                // Flags are rebuilt from the whole list on each event: focus is 1, hover 2 and
                // press 4. For example, hovered and pressed gives 2 or 4 = 6, and an empty list
                // gives 0.
                var newFlags = 0
                for (i in 0 until qualifier.size) {
                    val item = qualifier.items[i]
                    when (item) {
                        is HoverInteraction.Enter -> newFlags = newFlags or 2
                        is FocusInteraction.Focus -> newFlags = newFlags or 1
                        is PressInteraction.Press -> newFlags = newFlags or 4
                    }
                }
                visibleIdTypes.state.update(newFlags)
            }
            1 -> {
                val collector = target as FlowCollector<Any?>
                val repository = context as ParticipantRepository
                val list = value as List<Participant>
                // Each participant becomes one row with opaque black 0xFF000000 as its colour;
                // splits are looked up by id in the DAO, and an empty list is used when no record
                // exists.
                collector.emit(
                    RankedParticipants(
                        participants = list.map { p ->
                            ParticipantRow(
                                color = 0xFF000000.toInt(),
                                splits = repository.participantSplitsDao.participant(p.id)?.splits ?: emptyList(),
                                participant = p
                            )
                        }
                    )
                )
            }
            2 -> {
                val collector = target as FlowCollector<Any?>
                val viewModel = context as RaceReplayViewModel
                val list = value as List<Participant>
                val palette = viewModel.replayMapper
                val followed = list.filter { it.isFollowing }
                // Colours are assigned only when at least two participants are followed.
                if (followed.size > 1) {
                    palette.assignColors(followed)
                }
                // Splits for all participants come from one call. A null result falls back to an
                // empty list, and the list is stored in passingList before any mapping.
                val splits = viewModel.participantsRepository.ids(
                    ids = list.map { p -> p.id }
                ).unwrap()?.dataItems ?: emptyList()
                viewModel.passingList = splits
                val participantsData = list.map { p ->
                    val isCurrent = p.id == viewModel.participantId
                    // The first split record whose participant equals this id is used; any later
                    // duplicates are ignored.
                    val sp = splits.firstOrNull { s -> s.participant == p.id }

                    if (sp != null) {
                        ParticipantData(
                            participant = p,
                            color = if (isCurrent) palette.primaryColor else (palette.colors[p.id] ?: 0xFF000000.toInt()),
                            splits = sp.splits
                        )
                    } else {
                        // Participants without a split record become null and are dropped by
                        // filterNotNull before emitting, so the output can be shorter than the
                        // input.
                        null
                    }
                }
                collector.emit(participantsData.filterNotNull())
            }
            3 -> {
                val caseId = value as Int
                val items = target as List<TrackingMapBase>
                val targetMapFragment = context as TrackingMapFragment
                // value is an index into items; indices at or beyond the list size are ignored.
                if (caseId < items.size) {
                    when (val adapterItem = items[caseId]) {
                        is ElevationItem -> Unit
                        is ParticipantItem -> {
                            val participantId = adapterItem.data.participant.id
                            // clear is called before select on every valid participant pick.
                            targetMapFragment.markerManager.clear(null)
                            targetMapFragment.markerManager.select(participantId)
                        }
                    }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val action = (context as State<suspend CoroutineScope.(Any?) -> Unit>).value
                // The lambda is read from the State at each emission, so a newer lambda takes
                // effect without re-collecting; it runs with target as its receiver scope.
                action.invoke(target as CoroutineScope, value)
            }
            5 -> {
                val action = value as Interaction
                val adapter = target as ObservableState
                if (action is PressInteraction.Press) {
                    // The holder is created on the first press and cached on the adapter, so later
                    // presses reuse it.
                    val sizeRef = adapter.holder ?: com.google.common.util.concurrent.b_2.d(adapter.context).also {
                        adapter.holder = it
                    }
                    val item = sizeRef.getHostView(adapter)
                    // Colour and pressed alpha are read at press time. The returned view is kept
                    // in hostView so a later release or cancel can remove its ripple.
                    item.addRipple(action, false, adapter.rippleSize, adapter.rippleRadius, adapter.color.value, adapter.alpha.value.pressedAlpha, adapter.onInvalidate)
                    adapter.hostView.value = item
                } else if (action is PressInteraction.Release) {
                    adapter.hostView.value?.removeRipple()
                } else if (action is PressInteraction.Cancel) {
                    adapter.hostView.value?.removeRipple()
                } else {
                    // Every non-press interaction, such as hover or focus, is passed on with
                    // context as the coroutine scope.
                    adapter.setIndicatorVisible.handleInteraction(action, context as CoroutineScope)
                }
            }
            6 -> {
                val action = value as Interaction
                val repository = target as ChatRepository
                if (action is PressInteraction) {
                    // Presses that arrive before the repository is ready are queued in
                    // pendingInteractions rather than handled at once.
                    if (repository.isReady) {
                        repository.handlePress(action)
                    } else {
                        repository.pendingInteractions.add(action)
                    }
                } else {
                    val scope = context as CoroutineScope
                    // The state layer is built once from bounded and alpha, then cached on the
                    // repository.
                    val stateLayer = repository.stateLayer ?: StateLayer(repository.bounded, repository.alpha).also {
                        androidx.compose.ui.node.f_2.m(repository)
                        repository.stateLayer = it
                    }
                    stateLayer.handleInteraction(action, scope)
                }
            }
            else -> {
                val action = value as Interaction
                val progressCount = target as Ref.IntRef
                if (action is PressInteraction.Press) {
                    // The counter tracks presses in progress: Press adds one, Release and Cancel
                    // each subtract one. Two presses then one release leave 1, so temp is true.
                    progressCount.element++
                } else if (action is PressInteraction.Release) {
                    progressCount.element--
                } else if (action is PressInteraction.Cancel) {
                    progressCount.element--
                }
                val temp = progressCount.element > 0
                val toolbar = context as F0
                // The field is written, and the following call made, only when the pressed state
                // actually changes.
                if (toolbar.q != temp) {
                    toolbar.q = temp
                    androidx.compose.ui.node.f_2.n(toolbar)
                }
            }
        }
    }

}
