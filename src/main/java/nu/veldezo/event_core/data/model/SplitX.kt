package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration

/**
 * Only distance and split_name are required; the other fields accept null or absence.
 */
@JsonClass(generateAdapter = true)
data class SplitX(
    @Json(name = "distance")
    val distance: Long,
    @Json(name = "pace")
    val pace: Double?,
    @Json(name = "passing")
    val passing: Duration?,
    @Json(name = "percentage")
    val percentage: Double?,
    @Json(name = "speed")
    val speed: Double?,
    @Json(name = "split_name")
    val split_name: String
) {
    // The passing time of the split as the race replay reads it
    val time: Duration? get() = passing
}
