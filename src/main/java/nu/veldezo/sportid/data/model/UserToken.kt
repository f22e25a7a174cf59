/*
 * Pairs a required user with an auth token that may be null.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserToken(
    val apiToken: AuthToken?,
    val user: User,
)
