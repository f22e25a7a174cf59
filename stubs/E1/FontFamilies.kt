/*
 * Short names of Compose's font families as the themes hold them: f_2 = a font family (the
 * served FontFamily, held), l_2 = a family of the app's own font files, i_2.a = the default family.
 */
package E1

import androidx.compose.ui.text.font.FontFamily

open class f_2(@JvmField val family: FontFamily)

open class l_2(family: FontFamily) : f_2(family) {
    // b = the family's fonts (app/close/misc/DispatchLambda's font matching)
    val b: List<Any?> get() = (family as? androidx.compose.ui.text.font.FontListFontFamily)?.fonts ?: emptyList()
}

object i_2 {
    @JvmField val a: f_2 = f_2(FontFamily.Default)
}
