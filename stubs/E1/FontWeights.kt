/*
 * Short name of Compose's FontWeight constants, as the callers use them: c = Normal (a
 * caller names it so), b = Medium, i = SemiBold (titles), j = Bold (emphasis); the others follow
 * the weights upward; e = Light, f = Normal, g = Medium, h = SemiBold as the theme's type scale
 * (app/theme/AppThemeKt2.java) names them. Inferred from the callers' use; the minified order is not
 * known.
 */
package E1

import androidx.compose.ui.text.font.FontWeight

object s_2 {
    @JvmField val a: FontWeight = FontWeight.Light
    @JvmField val b: FontWeight = FontWeight.Medium
    @JvmField val c: FontWeight = FontWeight.Normal
    @JvmField val e: FontWeight = FontWeight.Light
    @JvmField val f: FontWeight = FontWeight.Normal
    @JvmField val g: FontWeight = FontWeight.Medium
    @JvmField val h: FontWeight = FontWeight.SemiBold
    @JvmField val i: FontWeight = FontWeight.SemiBold
    @JvmField val j: FontWeight = FontWeight.Bold
}
