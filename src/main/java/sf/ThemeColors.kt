package sf

/** The current event and its colours under the package some callers import. */
typealias ThemeColors = theme.ThemeColors
