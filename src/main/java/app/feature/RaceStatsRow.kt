/*
 * Content is wrapped in a composable lambda that render runs on the caller's composer, so code
 * without a composable context of its own can draw the two rows; each stat has its label from a
 * string resource above or beside its value, as StatItems lays it out.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import stats.StatItems

/**
 * The race's statistics as ContentRenderer's race branch (kind 3) shows them: distance, average
 * speed and estimated finish in one row, the men and women taking part in a second (the layout of
 * app.dispatch3's RaceStatsRow).
 */
object RaceStatsRow {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(distance: String?, avgSpeed: String, estimatedFinish: String?, men: String, women: String, composer: Composer, changed: Int) {
        // The cast works because the Compose compiler compiles a composable lambda into a function
        // taking (Composer, Int). The call passes 0 as that Int, not render's changed argument.
        val content: @Composable () -> Unit = { Content(distance, avgSpeed, estimatedFinish, men, women) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Content(distance: String?, avgSpeed: String, estimatedFinish: String?, men: String, women: String) {
        // The 8 dp vertical padding keeps the block apart from whatever surrounds it in the race
        // branch.
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                // distance and estimatedFinish may be null and go to statItem as they are;
                // avgSpeed, men and women are always non-null strings.
                StatItems.statItem(null, stringResource(R.string.settings_unit_distance), distance, currentComposer, 0, 1)
                StatItems.statItem(null, stringResource(R.string.average_speed), avgSpeed, currentComposer, 0, 1)
                StatItems.statItem(null, stringResource(R.string.estimated_finish_time), estimatedFinish, currentComposer, 0, 1)
            }
            // SpaceEvenly spreads each row's items over the full width, so the two items here do
            // not line up under the three above.
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                StatItems.statItem(null, stringResource(R.string.race_detail_statistics_men), men, currentComposer, 0, 1)
                StatItems.statItem(null, stringResource(R.string.race_detail_statistics_women), women, currentComposer, 0, 1)
            }
        }
    }
}
