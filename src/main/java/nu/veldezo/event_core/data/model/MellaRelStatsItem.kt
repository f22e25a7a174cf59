package nu.veldezo.event_core.data.model

import dates.DateFormatter
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MellaRelStatsItem(
  val sport: Sport,
  val distance: Double,
  val start: ZonedDateTime? = null,
  val end: ZonedDateTime? = null,
) {
  /**
   * Returns "-" when start is unknown; end may be null.
   */
  fun formatDuration(): String {
    if (start == null) {
      return "-"
    }

    // A missing end means the item is still running, so measure up to now.
    val now = DateFormatter.now()
    // If end precedes start the duration comes out negative and is still formatted.
    val duration = Duration.between(start, end ?: now)

    return DateFormatter.formatDuration(duration, false)
  }

  // The name the multi-sport stats list reads the leg's duration under
  fun formattedDuration(): String = formatDuration()
}
