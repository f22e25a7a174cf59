/*
 * Reads StartupState with Moshi, choosing the subtype by the "type" key: "event_app" gives an
 * EventApp holding its event and "events_overview" gives the single StartupDone instance. A local
 * adapter reads countries by code, and keys left out of the event take the model's defaults,
 * except state, whose absence fails.
 */
package nu.veldezo.event_core.data.model

import android.app.Application
import app.display.StartupDone
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import country.Country
import nl.quanoro.country_data.World
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The startup answer picks the first screen: one event's app, the events list or the overview. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupStateJsonTest {

    // Countries travel as their ISO code, as the app's country adapter reads them.
    private object CountryCode {
        /**
         * World.getCountryFrom returns the World entry for an unknown code, so with this adapter
         * an unknown code never reads as null.
         */
        @FromJson fun fromJson(code: String): Country = World.getCountryFrom(code)
        @ToJson fun toJson(country: Country): String = country.alpha2
    }

    /**
     * CountryCode is registered so that any Country field in the event can be read; none of the
     * JSON here has a country.
     */
    private val moshi = Moshi.Builder().add(ZonedDateTimeAdapter()).add(CountryCode).build()
    private val adapter = moshi.adapter(StartupState::class.java)

    @Test
    fun readsAnEventAppWithItsEvent() {
        // The cast throws if another subtype comes back.
        val state = adapter.fromJson(
            """{"type":"event_app","event":{"id":42,"name":"City Run","state":"during",
                "date_from":"2026-04-12T09:30:00+02:00","latitude":52.37,"longitude":4.9,
                "is_favorite":true}}"""
        ) as StartupState.EventApp
        val event = state.event
        assertEquals(42L, event.id)
        assertEquals(RaceState.DURING, event.state)
        // The time 09:30 at +02:00 is 07:30 UTC.
        assertEquals(ZonedDateTime.of(2026, 4, 12, 7, 30, 0, 0, ZoneOffset.UTC), event.dateFrom)
        assertTrue(event.isFavorite)
        // Keys left out take the model's defaults.
        assertEquals(emptyList<Sport>(), event.allSports)
        // latLng is built from the separate latitude and longitude keys, and it is compared with a
        // delta of 0.0, so it must match exactly.
        assertEquals(52.37, event.latLng!!.latitude, 0.0)
    }

    @Test
    fun readsTheOverviewAndRejectsAnEventWithoutState() {
        // assertSame checks that the one shared StartupDone instance comes back, not a new object.
        assertSame(StartupDone.instance, adapter.fromJson("""{"type":"events_overview"}"""))
        assertThrows(JsonDataException::class.java) {
            // state has no default, so an event without it fails to read.
            adapter.fromJson("""{"type":"event_app","event":{"id":1,"name":"No state"}}""")
        }
    }
}
