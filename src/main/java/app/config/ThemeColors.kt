package app.config

/** The current event and its colours under the short package some callers import. */
typealias ThemeColors = app.theme.ThemeColors
