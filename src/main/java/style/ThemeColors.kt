package style

/** The current event and its colours under the name the explore screen's handlers import. */
typealias ThemeColors = theme.ThemeColors
