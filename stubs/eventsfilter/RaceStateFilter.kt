/*
 * The race-state filter of the events filter (app/text/MultiActionFunction.kt kind 8): hovering
 * restricts it to one state list, leaving clears it with null; onStatesChanged takes the new states.
 */
package eventsfilter

import nu.veldezo.event_core.data.model.RaceState

class RaceStateFilter(
    val onStatesChanged: (Collection<RaceState>?) -> Unit,
)
