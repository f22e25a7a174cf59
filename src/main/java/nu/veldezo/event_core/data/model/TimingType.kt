/*
 * Maps the JSON names chiptime, racetime and guntime to timing kinds, each with a label string
 * resource.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class TimingType(
    val textRes: Int
) {
    @Json(name = "chiptime")
    CHIPTIME(R.string.chiptime),
    @Json(name = "racetime")
    RACETIME(R.string.racetime),
    @Json(name = "guntime")
    GUNTIME(R.string.guntime)
}
