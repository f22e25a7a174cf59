/*
 * Hidden timing points are dropped, the rest ordered by distance_from_start, and each gets one
 * full-width row with its name.
 */
package app.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.data.model.Race

/**
 * The details of a race on its timetable screen: its visible timing points in course order.
 */
@Composable
fun RaceTimetableContent(race: Race) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // sortedBy is stable, so two points at the same distance keep their order from
        // race.timelines.
        race.timelines.filter { !it.is_hidden }.sortedBy { it.distance_from_start }.forEach { loop ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                // weight(1f) lets the name take the whole row.
                Text(loop.name, Modifier.weight(1f), style = MaterialTheme.typography.body1)
            }
        }
    }
}
