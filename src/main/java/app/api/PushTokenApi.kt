/*
 * Registers and deletes the device's push token. Deletion sends its map as query parameters
 * because this DELETE carries no body, and registration posts its map as the body. The
 * registration result is typed Any, so its shape is not checked at compile time.
 */
package app.api

import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PushTokenApi {
    
    @DELETE("push-tokens")
    suspend fun deletePushToken(@QueryMap requestBody: Map<String, String>)
    
    @POST("push-tokens")
    @Enveloped
    suspend fun registerPushToken(@Body requestBody: Map<String, String>): Any
    
}
