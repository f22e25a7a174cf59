/*
 * Feeds the participant-detail statistics, splits and mellarel lists from incoming data, in one
 * lambda whose kind picks the source. Kind 0 turns passing info into stat rows for the vStats
 * adapter. Kind 1 hands splits to the loading adapter, and any other kind hands a participants and
 * race-state pair to the stats adapter. Those two paths also pass a VisibilityUpdater built over
 * the same list.
 */
package app.participantdetail

import app.display.ParticipantStats
import app.display.ParticipantStatsItem
import app.participant.ParticipantStatsAdapter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature
import tracking.ParticipantDetailTask
import tracking.ParticipantPassingInfo

public class ParticipantStatsBinder(
    @JvmField public val fragment: ParticipantDetailDuringFragment,
    @JvmField public val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val passingInfo = p1 as ParticipantPassingInfo?
                val companion = ParticipantDetailDuringFragment.Companion
                // When vStats has no adapter, or has one of another type, the update is dropped
                // and no rows are built.
                val adapter = fragment.binding.vStats.getAdapter()
                val statsAdapter = adapter as? ParticipantStatsAdapter
                if (statsAdapter != null) {
                    val list = buildList {
                        // Null passing info, or info without participant stats, skips the
                        // distance, pace and finish rows, and only the rankings step runs.
                        if (passingInfo != null) {
                            passingInfo.participantStats?.also { stats ->

                                val distance =
                                    passingInfo.takeIf(ParticipantPassingInfo::isWaiting)
                                        ?.timelineDistanceFromStart

                                val context = fragment.requireContext()
                                // distance is the timeline distance from start only while the
                                // passing info is waiting; otherwise takeIf yields null and
                                // formatDistance receives null.
                                add(
                                    ParticipantStatsItem(
                                        1,
                                        stats.formatDistance(context, distance),
                                        fragment.getString(
                                            R.string.participant_detail_statistics_distance,
                                        ),
                                    ),
                                )
                                add(
                                    ParticipantStatsItem(
                                        2,
                                        ParticipantStats.formatPace(stats),
                                        fragment.getString(
                                            R.string.participant_detail_statistics_average_pace,
                                        ),
                                    ),
                                )

                                // The expected finish time is left out for mellarel races; a
                                // missing race or sport counts as not mellarel.
                                if (!(stats.participant?.race?.sport?.isMellaRel ?: false)) {
                                    add(
                                        ParticipantStatsItem(
                                            3,
                                            stats.formatFinishTime(),
                                            fragment.getString(
                                                R.string.participant_detail_statistics_expected_finish_time,
                                            ),
                                        ),
                                    )
                                }
                            }
                        }
                        // This runs after the stat rows and receives the list builder itself, so
                        // anything it adds follows them.
                        Feature.RANKINGS.applyIfEnabled(
                            ParticipantDetailTask(passingInfo, fragment, this, 3),
                        )
                    }
                    // The rows are submitted with a null second argument; with null passing info,
                    // the list holds only what the rankings step added.
                    statsAdapter.r(list, null)
                }
            }
            1 -> {
                val it = p1 as List<*>
                // The splits list is passed on without checking its elements, and the kind 1
                // VisibilityUpdater built over it toggles vSplits.
                fragment.loadingAdapter.submitSplits(it as List<nu.veldezo.event_core.data.model.SportSplits>, VisibilityUpdater(fragment, it, 1))
            }
            else -> {
                // This expects a Pair of a mellarel stats list and a RaceState; the kind 0
                // VisibilityUpdater toggles vAll based on that list.
                val (participants, raceState) = p1 as Pair<*, *>
                val companion = ParticipantDetailDuringFragment.Companion
                fragment.statsAdapter.submitStats(
                    participants as List<nu.veldezo.event_core.data.model.MellaRelStatsItem>,
                    raceState as RaceState,
                    VisibilityUpdater(fragment, participants, 0),
                )
            }
        }
    }
}
