package favouritesui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.barchart.barGraph
import app.display.BarGraphData
import event.compare.ParticipantRow

/**
 * The "compare to my favourites" screen as its compiled content calls it (app/compare/
 * ScreenContentLambda kind 1): a close button, the finish-time chart of [barGraphData] (loaded
 * once through [fetchFinishTimeData]; a tap on the chart loads the compared athlete's stats through
 * [fetchAthleteStats]) and one line per ranked row in its stroke colour.
 */
@Composable
fun FavouritesScreen(
    onClose: () -> Unit,
    rows: List<ParticipantRow>,
    barGraphData: BarGraphData,
    fetchFinishTimeData: () -> Unit,
    fetchAthleteStats: () -> Unit,
) {
    LaunchedEffect(Unit) { fetchFinishTimeData() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
        barGraph(Modifier.fillMaxWidth().height(300.dp), barGraphData, fetchAthleteStats)
        rows.forEachIndexed { index, row ->
            Text(
                "${index + 1}. ${row.participant.getFullName()}",
                color = Color(row.strokeColor),
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            )
        }
    }
}
