/*
 * Posts one GPS passing as the request body, and the Unit return discards any answer body.
 */
package app.api

import nu.veldezo.event_core.data.model.GpsPassing
import retrofit2.http.Body
import retrofit2.http.POST

interface GpsPassingApi {
    
    @POST("passings")
    suspend fun postPassing(@Body gpsPassing: GpsPassing)
    
}
