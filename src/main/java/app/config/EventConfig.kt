package app.config

import app.event.ThemeColors
import nu.veldezo.event_core.data.model.Event

/** The current event's settings, read from the event the app shows (ThemeColors). */
object EventConfig {
    /** The current event's id, or -1 when no event is chosen. */
    @JvmStatic val eventId: Long get() = ThemeColors.eventId
    @JvmStatic fun eventId(): Long = ThemeColors.eventId
    @JvmStatic fun currentEventId(): Long = ThemeColors.eventId

    /** The current event's name, or "" when none is loaded. */
    @JvmStatic val eventName: String get() = ThemeColors.eventName
    @JvmStatic fun name(): String = ThemeColors.eventName

    @JvmStatic fun primaryColor(): Int = ThemeColors.primaryColor

    /** The loaded current event, or null. */
    @JvmStatic fun currentEvent(): Event? = ThemeColors.currentEvent.value

    /** Whether the app runs for an event (one is chosen), so event-specific steps apply. */
    @JvmStatic val isAppEnabled: Boolean get() = ThemeColors.hasEvent
}
