/*
 * Pairs a sport with whether it is selected, for one sport row.
 */
package eventfilter

import nu.veldezo.event_core.data.model.Sport

data class SportItem(
    val sport: Sport,
    val isSelected: Boolean,
)
