package app.chat.ui

/** The current event and its colours under the package the route drawing imports. */
typealias ThemeColors = theme.ThemeColors
