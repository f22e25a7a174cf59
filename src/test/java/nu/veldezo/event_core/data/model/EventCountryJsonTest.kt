package nu.veldezo.event_core.data.model

import adapters.AppAdapterFactory
import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.Moshi
import nl.quanoro.country_data.WorldInitializer
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An event as the REST API sends it names its country by code; the code is looked up in the
 * country data that the startup initializer loads when the process starts (run here directly).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCountryJsonTest {

    private val adapter = Moshi.Builder()
        .add(AppAdapterFactory()).add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).add(DurationAdapter())
        .add(CountryAdapter())
        .build()
        .adapter(Event::class.java)

    @Test
    fun theEventsCountryCodeReadsAsThatCountry() {
        WorldInitializer().create(RuntimeEnvironment.getApplication())

        val event = adapter.fromJson("""{"id": 183, "name": "Running Festival", "state": "during", "country": "au"}""")!!
        assertEquals(183L, event.id)
        assertEquals(RaceState.DURING, event.state)
        assertEquals("AUS", event.country!!.alpha3)

        // A code the country data does not know reads as no country.
        assertNull(adapter.fromJson("""{"id": 184, "name": "Elsewhere", "state": "before", "country": "zz"}""")!!.country)
    }
}
