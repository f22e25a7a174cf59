/*
 * Declares a Retrofit multipart endpoint that uploads a location's image and returns the updated
 * Location.
 */
package app.auth2

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface LocationImageApi {

    @Enveloped
    @Multipart
    @POST("v1/locations/{id}/update")
    suspend fun updateLocationImage(
        @Path("id") id: Long,
        @Part("image\"; filename=\"image.jpg\"") image: RequestBody,
    ): Location
}
