/*
 * Lists countries grouped by continent, filtered by the continent sent as a query parameter.
 */
package app.api

import nu.veldezo.event_core.data.model.ContinentCountries
import retrofit2.http.GET
import retrofit2.http.Query

interface CountryApi {
    
    @GET("countries")
    suspend fun getContinentCountries(@Query("continent") continent: String): List<ContinentCountries>
    
}
