/*
 * A follower record parsed from JSON, with snake_case keys mapped by @Json.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Follower(
    val id: Long,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "avatar_url") val avatarUrl: String?,
    @Json(name = "event_name") val eventName: String?
) {
    /**
     * Trimming drops the gap when one part is missing: "Ana" with a null last name gives "Ana",
     * and two nulls give "".
     */
    val fullName: String
        get() = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
}
