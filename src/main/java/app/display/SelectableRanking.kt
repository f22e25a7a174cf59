/*
 * Wraps a ranking with a flag telling whether it is selected.
 */
package app.display

import nu.veldezo.event_core.data.model.Ranking

data class SelectableRanking(
    val ranking: Ranking,
    val selected: Boolean,
)
