/*
 * Tests that a Moshi instance built from AppAdapterFactory and ZonedDateTimeAdapter reads GeoJSON
 * routes and writes them back. Each test parses a literal JSON text, then checks the resulting
 * Route, Feature and Position objects or the JSON written back. Malformed input must raise
 * JsonDataException. Timestamps must come back in UTC.
 */
package adapters

import android.app.Application
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import geojson.LineString
import geojson.Position
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import route.Route
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** A race route arrives as a GeoJSON FeatureCollection; the app's Moshi factory reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAdapterFactoryTest {

    /**
     * One instance is shared by all the tests: the route tests use the factory's adapters and the
     * last test uses ZonedDateTimeAdapter.
     */
    private val moshi = Moshi.Builder().add(AppAdapterFactory()).add(ZonedDateTimeAdapter()).build()

    @Test
    fun readsARouteAndFindsItsNearestPoint() {
        // The input covers three cases: a position with a third number, a position with only two,
        // and a feature whose geometry is null. The reader must accept all of them.
        val route = moshi.adapter(Route::class.java).fromJson(
            """{"type":"FeatureCollection","features":[
                 {"type":"Feature","id":"course","properties":{"name":"10K"},
                  "geometry":{"type":"LineString","coordinates":[[4.90,52.37],[4.91,52.38,3.5],[4.95,52.40]]}},
                 {"type":"Feature","geometry":null}]}"""
        )!!
        assertEquals(2, route.features.size)
        val line = route.features[0].geometry as LineString
        // The three-number position is kept whole, so the extra value survives parsing.
        assertEquals(Position(4.91, 52.38, 3.5), line.coordinates[1])
        assertEquals(mapOf("name" to "10K"), route.features[0].properties)
        assertNull(route.features[1].geometry)
        // The query passes 52.399 then 4.949, the reverse of the stored order. The expected answer
        // is the last coordinate (4.95, 52.40), the one nearest that spot.
        assertEquals(Position(4.95, 52.40), route.findClosestRoute(52.399, 4.949))
        // segments[0] exposes the same three coordinates as a LineGeometry.
        assertEquals(3, route.segments[0].geometry.let { (it as route.LineGeometry).points.size })
    }

    @Test
    fun nullPropertiesReadEmptyAndAFeatureWritesBackItsIdAndNumbers() {
        val adapter = moshi.adapter(Route::class.java)
        val route = adapter.fromJson(
            """{"type":"FeatureCollection","features":[
                 {"type":"Feature","id":"course","properties":{"name":"10K","km":10.0,"lit":true},"geometry":null},
                 {"type":"Feature","properties":null,"geometry":null}]}"""
        )!!
        assertEquals(2, route.features.size)
        // A null properties object reads as an empty map, not as null.
        assertEquals(emptyMap<String, String>(), route.features[1].properties)
        val json = adapter.toJson(route)
        // Only the prefix "km":10 is matched, so the test passes whether 10.0 is written as 10 or
        // as 10.0.
        assertTrue(json, json.contains("\"id\":\"course\"") && json.contains("\"km\":10"))
    }

    @Test
    fun rejectsAWrongTypeAndShortPositions() {
        assertThrows(JsonDataException::class.java) {
            // A top-level type other than FeatureCollection is refused even when the features
            // array is valid.
            moshi.adapter(Route::class.java).fromJson("""{"type":"Feature","features":[]}""")
        }
        assertThrows(JsonDataException::class.java) {
            // A one-number position is refused; the two-number positions read above show that two
            // numbers are enough.
            moshi.adapter(Position::class.java).fromJson("[4.9]")
        }
    }

    @Test
    fun timestampsAreReadInUtc() {
        val adapter = moshi.adapter(ZonedDateTime::class.java)
        val time = adapter.fromJson("\"2026-04-12T09:30:00+02:00\"")!!
        // The +02:00 offset is converted, so 09:30 local becomes 07:30 UTC. Writing the value back
        // gives the Z form.
        assertEquals(ZonedDateTime.of(2026, 4, 12, 7, 30, 0, 0, ZoneOffset.UTC), time)
        assertEquals("\"2026-04-12T07:30:00Z\"", adapter.toJson(time))
    }
}
