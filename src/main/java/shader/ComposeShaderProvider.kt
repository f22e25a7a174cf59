/*
 * Merges a component-tile shader and a linear-gradient shader, both built for the same bounds,
 * into one ComposeShader blended with PorterDuff DST_IN.
 */
package shader

import android.graphics.ComposeShader
import android.graphics.PorterDuff
import android.graphics.Shader
import cartesian.MarkerContext

data class ComposeShaderProvider(
    private val first: ComponentShaderProvider,
    private val second: LinearGradientShaderProvider,
    private val mode: ComposeMode

): EventTypeService {
    override fun provideShader(
        canvasMetadata: MarkerContext,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Shader {
        // These locals shadow the properties, so from here on first and second are the built
        // shaders.
        val first = first.provideShader(
            canvasMetadata, left, top, right, bottom
        )

        val second = second.provideShader(
            canvasMetadata, left, top, right, bottom
        )

        // DST_IN keeps the first shader's pixels scaled by the second shader's alpha, so the
        // gradient works as a fade mask over the tile.
        val fpos = PorterDuff.Mode.DST_IN

        return ComposeShader(first, second, fpos)
    }

}
