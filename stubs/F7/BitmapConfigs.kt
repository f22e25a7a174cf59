/* Stand-in name: Coil's bitmap helpers under the short name app.dispatch6.ActionHolder calls: x = whether a config is the hardware one. */
package F7

import android.graphics.Bitmap
import androidx.compose.ui.draw.alpha

object a_2 {
    @JvmStatic
    fun x(config: Bitmap.Config?): Boolean = android.os.Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
    /** [modifier] drawn at [alpha] (Compose's Modifier.alpha), as app/compare/ScreenContentLambda2's icon uses it. */
    @JvmStatic
    fun f(modifier: androidx.compose.ui.Modifier, alpha: Float): androidx.compose.ui.Modifier =
        modifier.alpha(alpha)
}
