package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

/**
 * The SportID token pair: the access token sent as bearer and the refresh token that renews it.
 */
@JsonClass(generateAdapter = true)
data class AuthToken(
    val token: String,
    val refresh_token: String,
) {
    val accessToken: String
        get() = token

    val refreshToken: String
        get() = refresh_token
}
