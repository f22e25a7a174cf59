package app.util

/** The event theme's colours (primary colour, tints), written once as theme.ThemeColors. */
typealias ThemeColors = theme.ThemeColors
