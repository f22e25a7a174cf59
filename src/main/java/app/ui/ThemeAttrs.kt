@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.util.TypedValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Theme attributes in Compose as the compiled-form composables (app/compare/ScreenContentLambda2) read them. */
object ThemeAttrs {
    /** The colour theme attribute [attr] of the composition's context, packed; transparent when the theme has none. */
    fun color(composer: Composer, attr: Int): Long {
        val context = composer.consume(LocalContext)
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.Transparent.value.toLong()
        val argb = if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        return Color(argb).value.toLong()
    }
}
