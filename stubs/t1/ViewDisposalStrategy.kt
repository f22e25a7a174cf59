/*
 * Short (minified) name under which the Plus screens set their ComposeView's composition strategy:
 * Compose's ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed (the composition is freed
 * with the fragment's view, while the fragment may stay on the back stack).
 */
package t1

import androidx.compose.ui.platform.ViewCompositionStrategy

object ViewDisposalStrategy {
    @JvmField
    val INSTANCE: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
