/*
 * Groups the splits of one sport with an optional transition Duration. splits defaults to an empty
 * list when absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import java.time.Duration

@JsonClass(generateAdapter = true)
data class SportSplits(
    val sport: Sport,
    val splits: List<Split> = emptyList(),
    val transition: Duration?
)
