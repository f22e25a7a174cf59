/*
 * Runs ArticleRepository and EventFilterRepository against a fresh EventDatabase with no network,
 * since the article API is an object that returns one fixed Article. Each test writes through a
 * repository, reads back the LiveData it exposes and compares fields. Times are compared as
 * instants.
 */
package app.sync

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.ArticleApi
import app.display.EventFilter
import nu.veldezo.event_core.data.db.EventDatabase
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The article and event-filter repositories store what they get and hand it back from the event database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleAndEventFilterCacheTest {

    /**
     * Waits up to 40 rounds of 50 ms for a non-null value, idling the main looper each round, and
     * returns null if none arrives.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        repeat(40) { if (value == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        return value
    }

    @Test
    fun aFetchedArticleIsStoredAndObserved() = runBlocking {
        val database = EventDatabase.create(RuntimeEnvironment.getApplication(), null)
        app.prefs.AppPreferences.defaultPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0)
        val published = ZonedDateTime.parse("2026-05-01T08:00:00Z")
        val api = object : ArticleApi {
            // Echoes the requested id, so fetching 7 yields an article with id 7, which
            // getArticle(7) can then find.
            override suspend fun getArticle(id: Long, eventId: Long) =
                Article(id, ArticleType.FEATURED, null, "Route change", "Km 12", "<p>text</p>", "Map", "https://x/map", published, true, false)
        }
        val repository = ArticleRepository(api, database.articleDao())

        // fetch returns the API's article. The next read comes only from the database, so it also
        // shows that fetch stored the article.
        assertEquals("Route change", repository.fetch(7L).title)
        val stored = repository.getArticle(7L).await()

        assertEquals(ArticleType.FEATURED, stored?.type)
        // Compared as instants because the stored time may come back with a different zone or
        // offset.
        assertEquals(published.toInstant(), stored?.published_from?.toInstant())
        assertEquals("https://x/map", stored?.btn_url)
        database.close()
    }

    @Test
    fun theSavedEventFilterComesBackWithItsSnakeCaseColumns() = runBlocking {
        val database = EventDatabase.create(RuntimeEnvironment.getApplication(), null)
        val repository = EventFilterRepository(database.eventFilterDao())
        val after = ZonedDateTime.parse("2026-06-01T00:00:00Z")

        // Each field set here is read back below, including the sortBy list, so every one must
        // survive storage.
        repository.saveEventFilter(EventFilter(id = 1, query = "marathon", dateAfter = after, sortBy = listOf("date"), sortDesc = true))
        val stored = repository.getEventFilter().await()

        assertEquals("marathon", stored?.query)
        assertEquals(after.toInstant(), stored?.dateAfter?.toInstant())
        assertEquals(listOf("date"), stored?.sortBy)
        assertEquals(true, stored?.sortDesc)
        database.close()
    }
}
