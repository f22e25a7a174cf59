package app.network

import kotlinx.serialization.json.Json

/** The JSON settings shared by the HTTP clients that speak kotlinx serialization. */
object JsonProvider {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }
}
