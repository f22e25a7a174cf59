/*
 * Pairs a race with the route highlight points shown for it.
 */
package tracking

import domain.RouteHighlightPoi
import nu.veldezo.event_core.data.model.Race

data class RaceWithHighlightPois(
    val race: Race,
    val highlights: List<RouteHighlightPoi>,
)
