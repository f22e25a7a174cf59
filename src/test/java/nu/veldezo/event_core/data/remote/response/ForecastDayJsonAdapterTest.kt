/*
 * Reads one ForecastDay from a daily forecast in the weather service's JSON, with only the
 * ZonedDateTime adapter added to Moshi. It checks the moon phase, the sunset and that writing and
 * reading the day again gives an equal value.
 */
package nu.veldezo.event_core.data.remote.response

import android.app.Application
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A day of the weather service's daily forecast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForecastDayJsonAdapterTest {

    /**
     * ZonedDateTimeAdapter is the only adapter added; every other field must be readable by Moshi
     * without further help.
     */
    private val adapter = Moshi.Builder().add(ZonedDateTimeAdapter()).build().adapter(ForecastDay::class.java)

    @Test
    fun readsTheDaysMoonPhaseAndSunset() {
        val day = adapter.fromJson(
            """{"conditionCode":"Clear","forecastEnd":"2026-09-20T23:00:00Z","forecastStart":"2026-09-20T00:00:00Z","maxUvIndex":5,
            "precipitationAmount":0.0,"precipitationChance":0.1,"precipitationType":"clear","sunrise":"2026-09-20T05:40:00Z",
            "sunset":"2026-09-20T17:50:00Z","moonPhase":"waxingCrescent","temperatureMax":19.0,"temperatureMin":11.0,
            "windGustSpeedMax":20.0,"windSpeedAvg":8.0,"windSpeedMax":14.0,
            "daytimeForecast":{"cloudCover":0.2,"conditionCode":"Clear","forecastEnd":"2026-09-20T19:00:00Z","forecastStart":"2026-09-20T07:00:00Z",
            "humidity":0.6,"precipitationAmount":0.0,"precipitationChance":0.1,"precipitationType":"clear","temperatureMax":19.0,
            "temperatureMin":11.0,"windDirection":180,"windGustSpeedMax":20.0,"windSpeed":8.0,"windSpeedMax":14.0}}"""
        )!!
        // The flat moonPhase key ends up nested in day.moon.
        assertEquals("waxingCrescent", day.moon.phase)
        // sunset stays the raw string from the JSON, not a parsed time.
        assertEquals("2026-09-20T17:50:00Z", day.sunset)
        // Writing puts the moon phase back under a key that reading finds again, so the round trip
        // gives an equal day.
        assertEquals(day, adapter.fromJson(adapter.toJson(day)))
    }
}
