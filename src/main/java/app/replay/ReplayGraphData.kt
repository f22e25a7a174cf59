package app.replay

import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/** The race replay graph's data after a change: the split series and the picked option ([kind] as the collector builds it). */
data class ReplayGraphData(val items: List<*>, val options: RaceReplayLineGraphOptions?, val kind: Int)
