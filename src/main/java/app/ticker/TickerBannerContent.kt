package app.ticker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * A ticker line over the map or timetable: [title] and [subtitle] on a bar whose background has
 * [alpha] opacity; it removes itself through [onRemove] after [durationMs] (when positive) or when
 * closed.
 */
@Composable
fun TickerBannerContent(title: String, subtitle: String?, durationMs: Long, alpha: Float, onRemove: () -> Unit) {
    if (durationMs > 0) {
        LaunchedEffect(title, durationMs) {
            delay(durationMs)
            onRemove()
        }
    }
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = alpha))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White)
            if (!subtitle.isNullOrBlank()) Text(subtitle, color = Color.White)
        }
        TextButton(onClick = onRemove) { Text("✕", color = Color.White) }
    }
}
