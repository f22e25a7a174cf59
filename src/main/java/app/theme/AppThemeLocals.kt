package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The app theme's composition locals: its typography (the default styles unless a theme provides others). */
object AppThemeLocals {
    @JvmField
    val LocalTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
}
