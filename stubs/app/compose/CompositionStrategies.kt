// Short name for the Compose view-composition strategy the timeline's observers set on a
// ComposeView (served, androidx.compose.ui's ViewCompositionStrategy): DEFAULT disposes the
// composition with the view tree's lifecycle, as the detail screens set it.
package app.compose

import androidx.compose.ui.platform.ViewCompositionStrategy

object CompositionStrategies {
    @JvmField
    val DEFAULT: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
