/*
 * Pairs a list of shortcuts with the event id they belong to.
 */
package app.display

import nu.veldezo.event_core.data.model.ListShortcut

data class ListShortcutsCache(
    val eventId: Long,
    val items: List<ListShortcut>,
)
