/*
 * Implements several ViewModel mapping steps, selected by kind, that each take one upstream value
 * and return a derived value or flow for ParticipantDetailViewModel. Kinds 0 and 1 turn a
 * participant into a repository flow (splits or MellaRel stats) and, as a side step, replace a
 * background job stored on the view model. Kind 2 picks a flow by race state, kind 3 builds a
 * ParticipantLiveState, and kind 4 computes a boolean. Any other kind reads the current
 * participant flow's entries. Each kind casts its input, so a value of the wrong type throws
 * ClassCastException.
 */
package participant.detail

import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2

import kotlin.coroutines.EmptyCoroutineContext

import live.ParticipantLiveState

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState

import app.display.ParticipantStats

import tuple.Quadruple

class ParticipantDetailFlowFunction(
    val viewModel: ParticipantDetailViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        value: Any?,
    ): Any? = when (kind) {
        4 -> {
            // Pair of the current profile and the shown participant; either may be null.
            val (profile, currentParticipant) = (value as Pair<*, *>)
            // True unless the profile's own participant is this one, or following is explicitly
            // ruled out. A null participant or canBeFollowed of null still yields true; for
            // example, viewing someone else with canBeFollowed = null gives true.
            !((profile as Profile?)
                ?.participant
                ?.run { viewModel.participantId == id } == true ||
                (currentParticipant as Participant?)
                    ?.canBeFollowed == false)
        }

        3 -> {
            val tuple = value as Quadruple<*, *, *, *>
            val passings = tuple.first as List<LivePassing>?
            val participant = tuple.second as Participant?
            val stats = tuple.third as ParticipantStats?
            val race = tuple.fourth as Race?

            // Latest passing of this participant
            val passing = passings
                ?.findLast {
                    // A null participant matches nothing, so passing stays null.
                    participant != null &&
                            it.participant.id == participant.id
                }

            // A null participant makes the whole result null.
            participant?.let {
                // The timing loop after the last passed one, capped at the last loop
                val timeline = passing?.let {
                    (race?.timelines ?: emptyList())
                        .run {
                            // If the passing's loop is not among the timelines, indexOfFirst gives
                            // -1 and the +1 picks the first timeline. For example, with 4
                            // timelines a passing at index 1 selects index 2, and one at index 3
                            // selects 4, which is capped to 3.
                            if (isNotEmpty()) {
                                get(
                                    (indexOfFirst { passing.timingLoop.id == it.id } + 1)
                                        .coerceAtMost(lastIndex),
                                )
                            } else {
                                // A race without timelines is treated like having no passing.
                                null
                            }
                        }
                }

                // Without a passing or timeline, displayDistance is false and distance is 0.0.
                ParticipantLiveState(
                    it,
                    stats,
                    timeline?.displayDistance
                        ?: false,
                    timeline
                        ?.distance ?: 0.0,
                )
            }
        }

        // A null participant or null state also lands in the null branch.
        2 -> when ((value as Participant?)?.state?.raceState) {
            null -> Y_2(null)
            RaceState.BEFORE -> s0_2.m(EmptyCoroutineContext, B_2(viewModel, null))
            else -> s0_2.m(EmptyCoroutineContext, N_2(viewModel, null))
        }

        // The participant id comes from the first component of participantArgs.
        1 -> viewModel
            .participantArgs
            .let { (participantId) ->
                val participant = value as Participant?
                participant
                    ?.run {
                        race?.let {
                            if (it.sport?.isMellaRel() == true) {
                                // The previous job, if any, gets h(null) before the new one
                                // replaces it, so mellaRelJob only ever references the latest job.
                                viewModel.mellaRelJob?.h(null)
                                viewModel.mellaRelJob = Ge.B_2.B(
                                    s0_2.l(viewModel),
                                    null,
                                    null,
                                    J_2(
                                        viewModel,
                                        participantId,
                                        null,
                                    ),
                                    3,
                                )
                            }
                        }
                    }

                // This stats flow is returned for every sport and for a null participant; only the
                // job above depends on the sport being MellaRel.
                s0_2.n(
                    viewModel.repository.observeMellaRelStats(participantId),
                    Bg.r_2(participant, 5),
                )
            }

        0 -> {
            (value as Participant?)
                ?.state?.raceState
                ?.let {
                    // Live passing work starts only once the race is past BEFORE; a null state
                    // skips it.
                    if (it != RaceState.BEFORE) {
                        viewModel.participantArgs.let { (participantId) ->
                            viewModel.livePassingJob?.h(null)
                            viewModel.livePassingJob = Ge.B_2.B(
                                s0_2.l(viewModel),
                                null,
                                null,
                                M_2(
                                    viewModel,
                                    participantId,
                                    null,
                                ),
                                3,
                            )
                        }
                    }
                }

            // Splits are observed for every incoming value, null included.
            s0_2.n(
                viewModel.repository.observeSplits(
                    viewModel
                        .participantArgs
                        .participantId,
                ),
                ii.c_2(
                    27,
                ),
            )
        }

        else -> {
            val participantFlow = viewModel.participantFlow
            if (participantFlow.value != null) {
                // Returns the current participant's entries, or an empty list when no participant
                // is loaded or it has no entries.
                participantFlow.value?.entries ?: emptyList<Any>()
            } else {
                emptyList<Any>()
            }
        }
    }
}
