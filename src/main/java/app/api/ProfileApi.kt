/*
 * Retrofit endpoints for the user's profile, both the account-wide one under the profile paths and
 * the one tied to an event under events/{id}/profile. They cover reading, creating, updating,
 * avatar upload, the QR code, unlinking, deletion and newsletter sign-up. Map bodies carry
 * free-form fields, and @JvmSuppressWildcards on each Any keeps the Java signature a plain
 * Map<String, Object> for the converter.
 */
package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.remote.response.EventProfileQrCodeResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ProfileApi {
    
    /**
     * The escaped quotes close the part name early, so the Content-Disposition header reads
     * name="avatar"; filename="avatar.jpg" and the server receives a file part named avatar.jpg.
     */
    @Multipart
    @POST("profile/avatar")
    suspend fun uploadAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody
    ): Profile
    
    /**
     * This is a POST to the event profile path, while patchEventProfile sends a PATCH to the same
     * path; the body comes first and the event id second.
     */
    @POST("events/{id}/profile")
    suspend fun updateProfile(@Body values: Map<String, @JvmSuppressWildcards Any>, @Path("id") eventId: Long): Profile
    
    @GET("events/{id}/profile")
    suspend fun getProfile(@Path("id") eventId: Long): Profile
    
    @POST("profile")
    suspend fun createProfile(@Body values: Map<String, @JvmSuppressWildcards Any>): Profile
    
    @GET("events/{id}/profile/activity")
    suspend fun getProfileActivity(@Path("id") eventId: Long): List<ListUpdate>
    
    @GET("profile")
    suspend fun getOwnProfile(): Profile
    
    /**
     * This PATCH targets the account-wide profile; patchEventProfile is the version for one
     * event's profile.
     */
    @PATCH("profile")
    suspend fun patchProfile(@Body values: Map<String, @JvmSuppressWildcards Any>): Profile
    
    @PATCH("events/{id}/profile")
    suspend fun patchEventProfile(@Body values: Map<String, @JvmSuppressWildcards Any>, @Path("id") eventId: Long): Profile
    
    @GET("events/{eventId}/qr-code")
    suspend fun getEventQrCode(@Path("eventId") eventId: Long): EventProfileQrCodeResponse
    
    /**
     * This is a PUT with no body, where the id in the path picks the event whose profile is
     * unlinked.
     */
    @PUT("events/{id}/profile/unlink")
    suspend fun unlinkProfile(@Path("id") eventId: Long): Profile
    
    @DELETE("profile")
    suspend fun deleteProfile()
    
    @GET("profile/events")
    suspend fun getProfileEvents(): List<Event>
    
    /**
     * Uses the same part-name trick as uploadAvatar, but the upload goes to one event's profile,
     * with the event id in the path.
     */
    @Multipart
    @POST("events/{id}/profile/avatar")
    suspend fun uploadEventAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody, @Path("id") eventId: Long
    ): Profile
    
    /** Subscribes the profile to the event organiser's newsletter. */
    @POST("newsletter/subscribe")
    suspend fun subscribeNewsletter(@Body values: Map<String, @JvmSuppressWildcards Any>)
}
