/* Stand-in bridge: Compose Material's Card (served) with an explicit composer and a boxed background colour, for the short-named grab-bag s1_2.b. */
package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.google.common.reflect.ComposeCalls

object CardCalls {
    /** Card(modifier, shape, background, contentColor white, border, elevation dp) { content }. */
    @JvmStatic
    fun card(modifier: Modifier?, shape: Shape, background: Any?, border: BorderStroke?, elevation: Float, content: Any, composer: Composer) {
        val color = (background as? Color ?: Color.White).value.toLong()
        val contentColor = (if (background is Color) Color.White else Color.Black).value.toLong()
        ComposeCalls.callComposable(
            Class.forName("androidx.compose.material.CardKt"), "Card",
            modifier ?: Modifier, shape, color, contentColor, border, elevation, content, composer, 0, 0,
        )
    }
}
