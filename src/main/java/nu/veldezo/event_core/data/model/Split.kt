/*
 * Holds one split's name, pace, percentage and passing time, and formats the pace for display.
 */
package nu.veldezo.event_core.data.model

import formatting.DateFormatter
import com.squareup.moshi.JsonClass
import app.prefs.AppPreferences
import java.time.Duration

@JsonClass(generateAdapter = true)
data class Split(
    val split_name: String,
    val pace: Long,
    val percentage: Double,
    val passing: Duration,
) {
    fun formatPace(): String {
        val distanceUnit = AppPreferences.distanceUnit
        // Zero or negative pace shows a dash; a factor of 2.0 turns pace 1500 into 3000 ms.
        return if (pace > 0) {
            val paceDuration = Duration.ofMillis((pace * distanceUnit.paceFactor).toLong())
            DateFormatter.formatDuration(paceDuration, false, true, null)
        } else {
            "-"
        }
    }
}
