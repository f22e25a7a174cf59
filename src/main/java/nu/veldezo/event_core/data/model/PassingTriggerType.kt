/*
 * Maps the JSON strings timeline, distance and mixed onto three trigger constants.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class PassingTriggerType {
    @Json(name = "timeline")
    TIMELINE,

    @Json(name = "distance")
    DISTANCE,

    @Json(name = "mixed")
    MIXED
}
