package app.sync

import theme.ThemeColors

/** The id of the event the app shows (see ThemeColors). */
fun eventId(): Long = ThemeColors.eventId()
