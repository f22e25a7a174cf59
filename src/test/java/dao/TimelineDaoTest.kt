/*
 * Reads a Timeline from JSON with the app's shared Moshi instance, stores it through the timeline
 * DAO and reads it back through the DAO's LiveData. It checks that the id and the nested
 * pagination link survive the round trip through storage.
 */
package dao

import android.app.Application
import nu.veldezo.event_core.data.db.EventDatabase
import app.api.ApiMoshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Timeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The cached timeline keeps its id and paging links through the database (its JSON columns). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineDaoTest {

    @Test
    fun aStoredTimelineComesBackWithItsIdAndPagination() = runBlocking {
        // The database is closed at the end of the test.
        val database = EventDatabase.create(RuntimeEnvironment.getApplication(), null)
        val timeline = ApiMoshi.moshi.adapter(Timeline::class.java).fromJson(
            """{"id":183,"pagination":{"total":40,"count":20,"per_page":20,"current_page":1,"total_pages":2,
               "links":{"next":"https://x/events/183/timeline?page=2","previous":null}},
               "header":[],"shortcuts":[],"updates":[]}"""
        )!!
        // The id is checked right after parsing, so a failure further down points at storage, not
        // at the JSON.
        assertEquals(183L, timeline.id)

        database.timelineDao().insert(timeline)
        // The LiveData query is delivered asynchronously, so the loop below waits up to 20 times
        // 50 ms, idling the main looper each time, until a value arrives.
        val live = database.timelineDao().observe()
        var stored: Timeline? = null
        live.observeForever { stored = it }
        repeat(20) { if (stored == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

        assertEquals(183L, stored?.id)
        // The next link sits three levels deep in pagination, so this shows the nested object is
        // stored whole and not only the top-level fields.
        assertEquals("https://x/events/183/timeline?page=2", stored?.pagination?.links?.next)
        database.close()
    }
}
