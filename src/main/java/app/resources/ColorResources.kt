package app.resources

import android.util.TypedValue
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Colours of the view theme for composables. */
object ColorResources {
    /**
     * The colour of theme attribute [attr] in the composition's context, as a packed Compose colour
     * (unspecified when the theme does not set it).
     */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun color(composer: Composer, attr: Int): Long {
        val context = composer.consume(LocalContext)
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.Unspecified.value.toLong()
        val argb = if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        return Color(argb).value.toLong()
    }
}
