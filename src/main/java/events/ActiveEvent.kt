package events

/** The event the app shows now (its id and the event itself), as the timeline's handlers read it. */
typealias ActiveEvent = theme.ThemeColors
