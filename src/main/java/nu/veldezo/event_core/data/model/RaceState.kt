/*
 * Three race phases, mapped to the JSON strings "before", "during" and "after".
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class RaceState {
    @Json(name = "before")
    BEFORE,

    @Json(name = "during")
    DURING,

    @Json(name = "after")
    AFTER,
}
