package app.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.capture.LayerCapture
import app.compare.ParticipantSummary
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant

/**
 * The share result page's card (app/compare/ScreenContentLambda2 kind 19), drawn through [capture]
 * so it can be shared as an image: the event, the participant's summary lines, the finish time
 * (in the large style while it has no whole hour, [hasDuration] false; a smaller one when it has)
 * and one line per split. [templates] are the card templates the page waited for.
 */
class ShareResultContent(
    private val capture: LayerCapture,
    private val participant: Participant,
    private val hasDuration: Boolean,
    private val summary: ParticipantSummary,
    private val event: Event,
    private val splits: List<*>,
    @Suppress("unused") private val templates: List<*>,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Card() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Card() {
        Column(
            modifier = capture.modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(event.name, style = MaterialTheme.typography.titleMedium)
            Text(summary.name, style = MaterialTheme.typography.headlineSmall)
            listOfNotNull(summary.startNumber, summary.race).forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
            Text(
                summary.time,
                style = if (hasDuration) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.displaySmall,
            )
            splits.forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
        }
    }
}
