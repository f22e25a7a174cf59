package app.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Compose content that draws a [SheetHost]'s sheet content (kind 0 is the only one built).
 */
class SheetHostContent(
    private val host: SheetHost,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { host.SheetContent() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
