/*
 * Wraps a race with a flag telling whether it is selected.
 */
package app.display

import nu.veldezo.event_core.data.model.Race

data class SelectableRace(
    val race: Race,
    val selected: Boolean
)
