package app.event

import theme.ThemeColors

/** The event the app is showing now. */
object CurrentEvent {
    /** Its id (-1 when none is selected). */
    @JvmStatic
    fun id(): Long = ThemeColors.eventId()
}
