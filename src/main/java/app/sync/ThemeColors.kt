package app.sync

/** The current event and its colours under the name the explore view model imports. */
typealias ThemeColors = theme.ThemeColors
