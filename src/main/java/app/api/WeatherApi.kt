/*
 * Declares suspending Retrofit calls for one coordinate's current weather, daily and hourly
 * forecasts and alerts; each puts latitude and longitude in the path and fixes its data set in the
 * query.
 */
package app.api

import nu.veldezo.event_core.data.remote.response.ForecastCurrentWeatherResponse
import nu.veldezo.event_core.data.remote.response.ForecastDailyResponse
import nu.veldezo.event_core.data.remote.response.ForecastHourlyResponse
import nu.veldezo.event_core.data.remote.response.WeatherAlertResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The weather service (its own base URL, see ProviderFactory's weather Retrofit): one data set a
 * call, for a coordinate.
 */
interface WeatherApi {

    @GET("{latitude}/{longitude}?dataSets=currentWeather")
    suspend fun getCurrentWeather(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
    ): ForecastCurrentWeatherResponse

    /**
     * Retrofit leaves a null dailyStart or dailyEnd out of the URL, so that bound is not sent.
     */
    @GET("{latitude}/{longitude}?dataSets=forecastDaily")
    suspend fun getDailyForecast(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("dailyStart") dailyStart: String?,
        @Query("dailyEnd") dailyEnd: String?,
    ): ForecastDailyResponse

    /**
     * Only hourlyStart has no default; a null hourlyEnd or timezone is left out of the query.
     */
    @GET("{latitude}/{longitude}?dataSets=forecastHourly")
    suspend fun getHourlyForecast(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("hourlyStart") hourlyStart: String?,
        @Query("hourlyEnd") hourlyEnd: String? = null,
        @Query("timezone") timezone: String? = null,
    ): ForecastHourlyResponse

    /**
     * A null country sends only the coordinate and the fixed data set.
     */
    @GET("{latitude}/{longitude}?dataSets=weatherAlerts")
    suspend fun getWeatherAlerts(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("country") country: String? = null,
    ): WeatherAlertResponse
}
