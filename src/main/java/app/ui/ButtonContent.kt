package app.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Contents of the compiled-form icon buttons (app/compare/ScreenContentLambda2 kind 14):
 * [icon] draws Material's close icon.
 */
object ButtonContent {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val icon: (Composer, Int) -> Unit = run {
        val content: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }
        content as (Composer, Int) -> Unit
    }
}
