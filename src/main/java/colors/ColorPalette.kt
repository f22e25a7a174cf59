package colors

/** The event theme's colours (theme.ThemeColors), under the name the selfie screen imports. */
typealias ColorPalette = theme.ThemeColors
