/* Stand-in name: the content colour of Compose Material (LocalContentColor, served) as the packed colour app/ui/content/ContentRenderer draws its progress indicator in. */
package app.colors

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer

object ThemeColors {
    /** The current content colour of [composer]'s composition, packed. */
    fun progressColor(composer: Composer): Long = composer.consume(LocalContentColor).value.toLong()
}
