package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * The JSON value "locations" maps to LOCATIONS. Other strings fail to parse.
 */
enum class FilterScreenType {
    @Json(name = "locations")
    LOCATIONS,
    // The organisation picker screen that FilterAdapter's button rows name
    ORGANIZATION
}
