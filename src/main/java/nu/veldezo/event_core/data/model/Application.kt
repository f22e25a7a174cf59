package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * id is required, but link_store_android may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class Application(
    val id: Long,
    val link_store_android: String?,
) {
    // The names other screens read these fields under
    val linkStoreAndroid: String? get() = link_store_android
}
