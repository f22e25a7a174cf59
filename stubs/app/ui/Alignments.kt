/* Stand-in name: Compose UI's alignments (androidx.compose.ui.Alignment, served) as app/ui/content/ContentRenderer names them. */
package app.ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val TOP_START: Alignment = Alignment.TopStart

    @JvmField
    val CENTER: Alignment = Alignment.Center
}
