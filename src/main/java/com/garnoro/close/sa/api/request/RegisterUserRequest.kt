package com.garnoro.close.sa.api.request

import com.squareup.moshi.Json

/** Body of SmartAccess v1/user/register: the user's SmartAccess ids and the device's public key. */
data class RegisterUserRequest(
    val clus: String,
    val clev: String,
    val clec: String,
    @Json(name = "pub_key") val pubKey: String,
)
