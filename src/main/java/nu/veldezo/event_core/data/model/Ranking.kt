/*
 * Holds a ranking's ids, name, status and timing type; filterable defaults to false, and
 * timingType maps to the JSON key timing_type while race_id keeps its snake_case name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ranking(
    val id: Long,
    val name: String,
    val race_id: Long,
    val status: RankingStatus,
    val filterable: Boolean = false,
    @Json(name = "timing_type") val timingType: TimingType,
) {
    // The name the rankings table writer reads
    val raceId: Long get() = race_id
}
