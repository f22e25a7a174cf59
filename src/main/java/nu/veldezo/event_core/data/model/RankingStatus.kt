/*
 * Lists the ranking statuses read from the JSON strings "official" and "unofficial". Each status
 * carries the string resource used for its header.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.squareup.moshi.Json

enum class RankingStatus(val textRes: Int) {
    @Json(name = "official") OFFICIAL(R.string.ranking_header_official),
    @Json(name = "unofficial") UNOFFICIAL(R.string.ranking_header_unofficial)
}
