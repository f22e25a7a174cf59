/*
 * Reports the participant nearest a selected chart position. b takes the first entry's a as the
 * selected x and stops unless one of the distances lies within 150 of it. It then passes onSelect
 * the participantId of the position whose distance is closest to that x; a and c do nothing.
 */
package app.dispatch3

import app.display.ParticipantPosition
import java.util.ArrayList
import kotlin.math.abs
import qa.b_2
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import qa.k_2

// Marker selection listener
class MarkerSelectionListener(private val onSelect: ((Any?) -> Unit)?, private val positions: List<ParticipantPosition>, private val distances: ArrayList<Double>) : b_2 {

    override fun b(marker: CartesianMarker, entries: List<*>) {
        // Check for nearest marker entry
        val onSelect = onSelect ?: return
        if (positions.isEmpty()) return

        val selectedRange = (entries[0] as k_2).a
        val nearest = distances.minByOrNull { distance -> abs(distance - selectedRange) }

        // With empty distances, nearest is null and the check compares the value with itself, so
        // it passes; a nearest distance of 1000 against a selection of 1200 differs by 200 and
        // stops here.
        if (abs((nearest ?: selectedRange) - selectedRange) >= 150.0) return

        // Find matching position by distance
        val match = positions.minByOrNull { position ->
            abs(position.distance - selectedRange)
        }
        if (match != null) {
            onSelect(match.participantId)
        }
    }

    override fun a(marker: CartesianMarker, entries: List<*>) {
        // Not implemented for this listener
    }

    override fun c(marker: CartesianMarker) {
        // Not implemented for this listener
    }
}
