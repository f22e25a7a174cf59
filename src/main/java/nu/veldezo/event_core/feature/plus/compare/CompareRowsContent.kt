package nu.veldezo.event_core.feature.plus.compare

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import event.compare.ParticipantRow
import event.compare.RankedParticipants

/**
 * A compare-to screen's ranking as the compiled compare content draws it: a close action
 * ([onClose], which leaves the screen) over the ranked [rows], each in its row colour.
 */
@Composable
fun CompareRowsContent(onClose: () -> Unit, rows: List<ParticipantRow>) {
    Column {
        TextButton(onClick = onClose) { Text("✕") }
        CompareRankingList(RankedParticipants(rows), null, rows.associate { it.participant.id to it.color })
    }
}
