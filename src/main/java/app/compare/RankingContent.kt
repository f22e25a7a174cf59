/*
 * Composable body of the ranking card: a bold title, a subtitle, then three rows for the same
 * sample participant, with only the middle row selected. As an operator invoke on an object, it is
 * called as RankingContent().
 */
package app.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.LocalAppTypography

object RankingContent {

    @Composable
    operator fun invoke() {
        Column {

            Text(
                modifier = Modifier.padding(16.dp),
                text = "Ranking",
                style = LocalAppTypography.current.title.copy(fontWeight = FontWeight.Bold),
                color = MaterialTheme.colors.onSurface
            )

            Spacer(modifier = Modifier.padding(4.dp))

            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = "Overall position",
                style = LocalAppTypography.current.subtitle,
                color = MaterialTheme.colors.onSurface
            )

            // Padding on both sides makes this a 32dp gap before the rows.
            Spacer(modifier = Modifier.padding(16.dp))

            // toArgb turns the Compose colour into the Int that showRow converts back with
            // Color(Int), so every ring here is black.
            ParticipantRows.showRow(ParticipantRows.sampleParticipant, Color.Black.toArgb())
            // Only this middle row gets the highlighted background.
            ParticipantRows.showRow(ParticipantRows.sampleParticipant, Color.Black.toArgb(), selected = true)
            ParticipantRows.showRow(ParticipantRows.sampleParticipant, Color.Black.toArgb())
        }
    }
}
