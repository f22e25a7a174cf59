package app.api

import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SelfieApi {

    /** The frames and overlays a selfie can be taken with. */
    @GET("events/{eventId}/selfie-overlays")
    suspend fun getSelfieOverlays(@Path("eventId") eventId: Long): List<SelfieOverlay>

    /** Uploads the selfie images, one part each. */
    @Multipart
    @POST("events/{eventId}/selfies")
    suspend fun uploadSelfies(@Part selfies: List<MultipartBody.Part>, @Path("eventId") eventId: Long)

    @DELETE("events/{eventId}/selfies/{id}")
    suspend fun deleteSelfie(@Path("id") id: Long, @Path("eventId") eventId: Long)

    /** The profile of the one who made the selfie (ZenmeVex: the upload state shows only for a known creator). */
    @GET("events/{eventId}/selfies/{id}/creator")
    suspend fun getSelfieCreator(@Path("id") id: Long, @Path("eventId") eventId: Long): nu.veldezo.event_core.data.model.ParticipantProfile
}
