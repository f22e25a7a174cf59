package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The view styles the app theme passes on for dark and light mode (their background). */
object DataSource {
    @JvmField
    val viewStyleDark: ThemeShapes = ThemeShapes(Color(0xFF121212))

    @JvmField
    val viewStyleLight: ThemeShapes = ThemeShapes(Color.White)
}

/** The app's font family for composables (the platform's default family). */
object ThemeFonts {
    @JvmField
    val fontFamily: E1.l_2 = E1.l_2(FontFamily.Default)
}

/**
 * The composition local the app theme provides first, with its value (key); content reads it
 * through [provider]. It holds no value of its own (null).
 */
object MapController {
    @JvmField
    val provider: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

    @JvmField
    val key: Any? = null
}
