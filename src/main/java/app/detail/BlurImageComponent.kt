/*
 * Builds a Landscapist plugin set that blurs the loaded image with radius 20.
 */
package app.detail

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

val BlurImageComponent: @Composable ImagePluginComponent.() -> Unit = {
    add(BlurTransformationPlugin(20))
}
