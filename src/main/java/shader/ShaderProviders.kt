/*
 * Creates a component shader provider that repeats its tile on both axes.
 */
package shader

import android.graphics.Shader
import component.Component

object ShaderProviders {

    fun create(
        component: Component,
        componentSizeDp: Float,
        mode: Int
    ): ComponentShaderProvider {
        // Any mode with the value-4 bit set turns checker on: modes 5 and 12 enable it, and mode 3
        // does not.
        return ComponentShaderProvider(
            component,
            componentSizeDp,
            // Bit 4 of the mode enables the checker pattern.
            (mode and 4) != 0,
            Shader.TileMode.REPEAT,
            Shader.TileMode.REPEAT
        )
    }
}
