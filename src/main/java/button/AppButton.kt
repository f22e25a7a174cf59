/*
 * Wraps the Material 3 Button so that callers choose only a container colour; Color.Unspecified
 * stands for no choice and keeps the default colours.
 */
package button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's filled button: [color] as its background (the theme's primary colour unless given). */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    color: Color = Color.Unspecified,
    content: @Composable RowScope.() -> Unit,
) {
    // Only the container colour is overridden; every other button colour keeps the buttonColors
    // defaults, and padding, click and content pass straight through.
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding,
        colors = if (color == Color.Unspecified) ButtonDefaults.buttonColors() else ButtonDefaults.buttonColors(containerColor = color),
        content = content,
    )
}
