/*
 * Short (minified) name under which the participant detail sheet sets its state ComposeView's
 * composition strategy: Compose's ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.
 */
package t1

import androidx.compose.ui.platform.ViewCompositionStrategy

object h0_2 {
    @JvmField
    val b: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
