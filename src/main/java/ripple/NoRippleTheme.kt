@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ripple

import android.view.ViewGroup
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView

/**
 * [content] without the touch ripple (app/compare/ScreenContentLambda kind 4): clickable parts
 * inside show no ripple. [parent] and [view] are the views the content is hosted in.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun NoRippleTheme(parent: ViewGroup, view: ComposeView, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        content()
    }
}
