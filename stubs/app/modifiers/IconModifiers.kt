/* Stand-in name: Compose UI's rotate modifier (androidx.compose.ui.draw.rotate, served) as app/ui/content/ContentRenderer calls it. */
package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

object IconModifiers {
    /** [modifier] turned by [degrees] clockwise. */
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
