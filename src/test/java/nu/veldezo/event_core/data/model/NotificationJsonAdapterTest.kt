/*
 * Reads a JSON list of notifications with a Moshi instance built from AppAdapterFactory plus the
 * date and duration adapters, and checks that each item becomes the Notification subtype its
 * "category" names. It also checks a round trip through toJson and that an unknown category or a
 * missing created_at makes reading fail.
 */
package nu.veldezo.event_core.data.model

import adapters.AppAdapterFactory
import android.app.Application
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The notifications list of the REST API, each picked by its "category". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationJsonAdapterTest {

    /**
     * A generic List<Notification> type cannot be written as a class literal, so it is built with
     * Types.newParameterizedType.
     */
    private val adapter = Moshi.Builder().add(AppAdapterFactory()).add(LocalDateAdapter())
        .add(ZonedDateTimeAdapter()).add(DurationAdapter()).build()
        .adapter<List<Notification>>(Types.newParameterizedType(List::class.java, Notification::class.java))

    @Test
    fun readsEachCategoryIntoItsKind() {
        // The general item leaves out image_url, sets click_target_data to null and carries an
        // extra key that reading skips.
        val notifications = adapter.fromJson(
            """[{"category": "article", "id": 3, "image_url": "https://img/3.png", "title": "Course change",
                 "message": "Read about the new route", "article_id": 12, "created_at": "2026-12-14T07:30:00+01:00",
                 "read_at": null, "click_target_data": {"article_id": 12, "click_target": "article"}},
                {"category": "general", "id": 4, "title": "Welcome", "message": "Enjoy the day",
                 "created_at": "2026-12-14T06:00:00Z", "click_target_data": null, "unknown_key": 1}]"""
        )!!

        val article = notifications[0] as Notification.Article
        assertEquals(12L, article.articleId)
        assertEquals("https://img/3.png", article.imageUrl)
        // The time 07:30 at +01:00 is 06:30 UTC; ZonedDateTime.equals also compares the zone, so
        // the parsed value must come back in UTC.
        assertEquals(ZonedDateTime.of(2026, 12, 14, 6, 30, 0, 0, ZoneOffset.UTC), article.createdAt)
        // The nested click_target_data object becomes a ClickTargetData value.
        assertEquals(ClickTargetData(12L, "article"), article.clickTargetData)
        val general = notifications[1] as Notification.General
        assertNull(general.imageUrl)
        assertNull(general.clickTargetData)
        // Writing keeps the category, so reading the output back gives an equal General.
        assertEquals(general, adapter.fromJson(adapter.toJson(notifications))!![1])
    }

    @Test
    fun anUnknownCategoryOrAMissingRequiredFieldFails() {
        assertThrows(JsonDataException::class.java) {
            // The category "poll" matches no subtype.
            adapter.fromJson("""[{"category": "poll", "id": 5, "created_at": "2026-12-14T06:00:00Z"}]""")
        }
        assertThrows(JsonDataException::class.java) {
            // This general item has no created_at, which must be present.
            adapter.fromJson("""[{"category": "general", "id": 6, "title": "No time", "message": "m"}]""")
        }
    }
}
