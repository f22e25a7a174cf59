/*
 * Stand-in name: the view binding library's ViewBindings.findChildViewById
 * (androidx.viewbinding), under the short (minified) name the generated bindings call, with the
 * id first.
 */
package e5

import android.view.View

object e_2 {
    @JvmStatic
    fun i(id: Int, rootView: View): View? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
    /** The typed form, as app.explore.ExploreBindingFunction calls it (the library's lookup is generic too). */
    @JvmStatic
    @JvmName("iTyped")
    fun <T : View> i(id: Int, rootView: View): T? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
    /** The loaded [typeface] with the bold/italic the request asks for and [font] lacks, where synthesis allows. */
    @JvmStatic
    fun y(
        synthesis: androidx.compose.ui.text.font.FontSynthesis?,
        typeface: Any?,
        font: androidx.compose.ui.text.font.Font,
        weight: androidx.compose.ui.text.font.FontWeight,
        style: androidx.compose.ui.text.font.FontStyle,
    ): Any? {
        if (typeface !is android.graphics.Typeface) return typeface
        val allowed = synthesis ?: androidx.compose.ui.text.font.FontSynthesis.All
        val bold = (allowed == androidx.compose.ui.text.font.FontSynthesis.All || allowed == androidx.compose.ui.text.font.FontSynthesis.Weight) && weight >= androidx.compose.ui.text.font.FontWeight.SemiBold &&
            font.weight < androidx.compose.ui.text.font.FontWeight.SemiBold
        val italic = (allowed == androidx.compose.ui.text.font.FontSynthesis.All || allowed == androidx.compose.ui.text.font.FontSynthesis.Style) && style == androidx.compose.ui.text.font.FontStyle.Italic &&
            font.style != androidx.compose.ui.text.font.FontStyle.Italic
        if (!bold && !italic) return typeface
        val platformStyle = when {
            bold && italic -> android.graphics.Typeface.BOLD_ITALIC
            bold -> android.graphics.Typeface.BOLD
            else -> android.graphics.Typeface.ITALIC
        }
        return android.graphics.Typeface.create(typeface, platformStyle)
    }
}
