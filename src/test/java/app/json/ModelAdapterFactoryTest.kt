/*
 * Tests ModelAdapterFactory with 0 as its second argument, turning JSON response bodies into
 * Timeline. Its Moshi puts AppAdapterFactory first, then the LocalDate, ZonedDateTime and Duration
 * adapters. The Retrofit instance only gives responseBodyConverter a base URL; the factory is
 * called directly. The cases cover a full timeline, an unknown header type that is dropped, a body
 * missing its lists that throws, and a near-empty body that gives null.
 */
package app.json

import android.app.Application
import adapters.AppAdapterFactory
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.Retrofit
import updates.AppUserService
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The REST client's model converters (kind 0), as the main API's Retrofit is given them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelAdapterFactoryTest {

    // As the app's Moshi is built (app/app/component/ProviderFactory binding 0): the GeoJSON factory
    // first, then the date adapters.
    private val moshi = Moshi.Builder()
        .add(AppAdapterFactory())
        .add(LocalDateAdapter())
        .add(ZonedDateTimeAdapter())
        .add(DurationAdapter())
        .build()
    /**
     * No converter factory is added, because the factory under test is called directly rather than
     * through Retrofit.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/v1/").build()

    /**
     * responseBodyConverter returns a wildcard converter, so the result is cast unchecked to the
     * Timeline type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun timelineConverter(): Converter<ResponseBody, Timeline?> =
        ModelAdapterFactory(moshi, 0).responseBodyConverter(Timeline::class.java, arrayOf(), retrofit)
            as Converter<ResponseBody, Timeline?>

    /**
     * Wraps a JSON string as a response body with the application/json media type.
     */
    private fun body(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun timelineResponseReadsHeaderShortcutsAndUpdates() {
        val timeline = timelineConverter().convert(
            body(
                """{"meta": {"pagination": {"total": 3, "count": 3, "per_page": 20, "current_page": 1,
                     "total_pages": 1, "links": {}}},
                   "header": [{"type": "counter", "title": "Start", "date": "2026-12-14T09:00:00+01:00"},
                              {"type": "statistics", "title": null, "items": [{"value": 812, "subtitle": "runners"}]}],
                   "shortcuts": [{"id": 4, "icon": null, "type": "program", "title": "Program", "subtitle": null, "url": null}],
                   "updates": [
                     {"type": "general", "id": 7, "image_url": null, "title": "Welcome", "subtitle": "to the run",
                      "sponsored": false, "published_from": "2026-12-14T08:00:00Z"},
                     {"type": "chat_support"},
                     {"type": "something_newer"}]}"""
            )
        )!!

        // total comes from meta.pagination.total.
        assertEquals(3, timeline.pagination!!.total)
        // The counter's "+01:00" time compares equal to the UTC value one hour earlier on the
        // clock, so the offset is applied when parsing.
        assertEquals(
            TimelineHeaderComponent.Counter("Start", ZonedDateTime.of(2026, 12, 14, 8, 0, 0, 0, ZoneOffset.UTC)),
            timeline.header[0],
        )
        assertEquals(812, (timeline.header[1] as TimelineHeaderComponent.Statistics).items.single().value)
        // A shortcut's type stays a plain string.
        assertEquals("program", timeline.shortcuts.single().type)
        val general = timeline.updates[0] as ListUpdate.General
        assertEquals("Welcome", general.title)
        // The JSON key image_url maps to imageUrl, and a JSON null there reads as null.
        assertNull(general.imageUrl)
        // An update of type chat_support reads as the AppUserService object itself.
        assertEquals(AppUserService, timeline.updates[1])
        // An update type this version does not know reads as null.
        assertNull(timeline.updates[2])
    }

    @Test
    fun headerComponentOfAnUnknownTypeIsLeftOut() {
        val timeline = timelineConverter().convert(
            body("""{"header": [{"type": "something_newer"}, {"type": "statistics", "title": null, "items": []}],
                   "shortcuts": [], "updates": []}""")
        )!!
        // An unknown header type is removed from the list, whereas an unknown update type stays in
        // as null.
        assertEquals(listOf(TimelineHeaderComponent.Statistics(null, emptyList())), timeline.header)
    }

    @Test
    fun timelineWithoutItsListsIsRejectedAndAnAlmostEmptyBodyIsNoTimeline() {
        // A body missing its updates list throws org.json's JSONException.
        assertThrows(JSONException::class.java) {
            timelineConverter().convert(body("""{"header": [], "shortcuts": []}"""))
        }
        // A body holding only a header converts to null rather than throwing.
        assertNull(timelineConverter().convert(body("""{"header": []}""")))
    }
}
