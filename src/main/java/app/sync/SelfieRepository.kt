package app.sync

import app.api.SelfieApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Exposes the selfie api publicly so sync lambdas can call it directly.
 */
class SelfieRepository(
    val selfieApi: SelfieApi,
) {
    /** Who made the selfie [selfieId] of this event, as a call result (the selfie actions sheet checks it). */
    suspend fun getSelfieCreator(selfieId: Long) =
        app.api.safeApiCall { selfieApi.getSelfieCreator(selfieId, app.config.Config.eventId()) }

    /** Uploads one selfie (JPEG bytes) to this event, with whether it may show on the event's timeline. */
    suspend fun uploadSelfie(shareOnTimeline: Boolean, bytes: ByteArray) = app.api.safeApiCall {
        val image = okhttp3.MultipartBody.Part.createFormData(
            "selfies[]", "selfie.jpg", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        val share = okhttp3.MultipartBody.Part.createFormData("share_on_timeline", shareOnTimeline.toString())
        selfieApi.uploadSelfies(listOf(image, share), app.config.Config.eventId())
    }
}
