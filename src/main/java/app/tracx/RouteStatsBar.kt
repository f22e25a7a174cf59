package app.tracx

import androidx.compose.runtime.Composer
import event.compare.ParticipantRow
import nu.veldezo.event_core.feature.plus.compare.CompareRowsBridge

/** The compare-to-Tracx screen's ranking with its close action (see CompareRowsContent), with an explicit composer. */
object RouteStatsBar {
    fun render(onClose: () -> Unit, rows: List<ParticipantRow>, composer: Composer, changed: Int) =
        CompareRowsBridge.show(onClose, rows, composer)
}
