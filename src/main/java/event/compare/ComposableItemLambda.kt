/*
 * Supplies the per-item content lambda for a Compose lazy list, chosen once by kind. With kind 0,
 * the item at the index is cast to ParticipantWithColor and handed to EventLogger. Every other
 * kind draws the same placeholder bar. The index must be within items.
 */
package event.compare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.placeholder.PlaceholderBox
import app.profile.ParticipantWithColor
import app.theme.AppTheme
import app.widget.EventLogger

/**
 * Composable item of the lazy row (kind 0) or a placeholder bar (other kinds).
 */
fun ComposableItemLambda(items: List<*>, kind: Int): @Composable LazyItemScope.(Int) -> Unit = when (kind) {
    0 -> { index ->
        EventLogger(items[index] as ParticipantWithColor)
    }
    else -> { index ->
        (items[index] as Number).toInt()
        // The bar is 90 dp high, clipped to the theme's medium shape and filled with the
        // placeholder colour, whatever the item holds.
        PlaceholderBox(
            Modifier.height(90.dp)
                .clip(MaterialTheme.shapes.medium)
                .background(AppTheme.colors.placeholder, RectangleShape),
            0,
            0f,
            0,
        )
    }
}
