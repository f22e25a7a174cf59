package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A card of the compare hub (CompareFragment) that opens a compare-to screen on a tap ([onClick]):
 * its [title], or the [content] it is given, light on the hub's dark blue (its status bar's).
 */
@Composable
internal fun CompareToCard(title: String?, onClick: () -> Unit, content: @Composable () -> Unit = { Text(title.orEmpty(), Modifier.padding(16.dp)) }) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = onClick),
        backgroundColor = Color(0xFF172B4D),
        contentColor = Color.White,
    ) {
        Box { content() }
    }
}
