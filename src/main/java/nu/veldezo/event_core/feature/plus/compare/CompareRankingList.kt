package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import event.compare.RankedParticipants
import nu.veldezo.event_core.data.model.Participant

/**
 * The ranking of a compare-to screen: one line per participant, in order, each in its compare
 * colour from [colors] (black when it has none), the [selected] participant in bold.
 */
@Composable
internal fun CompareRankingList(ranking: RankedParticipants, selected: Participant?, colors: Map<Long, Int>) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        ranking.rows.forEachIndexed { index, row ->
            val participant = row.participant
            Text(
                "${index + 1}. ${participant.getFullName()}",
                color = Color(colors[participant.id] ?: row.color),
                fontWeight = if (participant.id == selected?.id) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
