/*
 * Pairs an event's id with its EventSettings in one immutable value.
 */
package app.display

import nu.veldezo.event_core.data.model.EventSettings

data class AnonymousSettings(
    val eventId: Long,
    val settings: EventSettings
)
