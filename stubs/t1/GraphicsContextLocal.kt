/* Short name of Compose UI's LocalGraphicsContext (served) as the share result content reads it (app/compare/ScreenContentLambda2 kind 19): b0_2.g = the composition local. */
package t1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.platform.LocalGraphicsContext

object b0_2 {
    @JvmField
    val g: ProvidableCompositionLocal<GraphicsContext> = LocalGraphicsContext
}
