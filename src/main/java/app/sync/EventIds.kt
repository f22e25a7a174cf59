package app.sync

import theme.ThemeColors

/** The id of the event the app shows (see ThemeColors). */
fun eventId(): Long = ThemeColors.eventId()

/** The current event's id, under the name the participant calls pass it by. */
fun getCurrentThemeColor(): Long = eventId()
