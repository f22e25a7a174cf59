/*
 * Builds the event view model through the app component's view-model map against a local REST
 * server, feeds it fixed event and timeline JSON, and checks the rows its timelineItems LiveData
 * emits. Each test registers its answers before the view model is made, because loading starts
 * without any further call. The answers arrive on other threads, so idleUntil keeps draining the
 * main looper until a condition holds. Setup writes process-wide singletons (ThemeColors,
 * AppPreferences, BaseUrls), so every test goes through it again.
 */
package app.timeline

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.ApiMoshi
import app.app.component.BaseUrls
import app.prefs.AppPreferences
import androidx.lifecycle.viewModelScope
import app.dialogs.NotificationDialog
import injection.SingletonComponentImpl
import kotlinx.coroutines.launch
import modules.AppModule
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.RestApiStandIn
import theme.ThemeColors

/**
 * The timeline of an event (job 31): its view model, made by the app component's view-model map,
 * loads event 183's timeline from the REST stand-in and turns it into the rows of the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventViewModelTest {

    /**
     * One server per test instance; tearDown closes it after every test.
     */
    private val server = RestApiStandIn()

    @After
    fun tearDown() = server.close()

    /**
     * Answer for events/183; the tests read back only its id and name, through
     * ThemeColors.currentEvent.
     */
    private val event183 =
        """{"id":183,"name":"Harbour Run","image_url":null,"logo_url":null,"timeline_welcome_image_url":null,
           "timeline_welcome_title":null,"timeline_welcome_text":null,"tracking_image_url":null,
           "live_tracking_title":null,"live_tracking_text":null,"date_from":"2026-04-12T07:00:00Z",
           "date_to":null,"color_primary":"#FF0000","color_secondary":null,"color_primary_dark":null,
           "color_secondary_dark":null,"city":"Sydney","country":null,"latitude":-33.86,"longitude":151.2,
           "description":null,"all_sports":["running"],"state":"before","register_url":null,"website":null,
           "active_runner_count":12,"application":null,"is_favorite":false,"privacy_policy_url":null,
           "terms_conditions_url":null,"selfie_overlay_type":null,"results_url":null,"features":[]}"""

    /**
     * A non-null next is quoted as a JSON string and null is written bare, e.g. "u" gives
     * "next":"u" and null gives "next":null; the tests use null for the last page, which shows no
     * loader row.
     */
    private fun pagination(next: String?) =
        """{"total":3,"count":2,"per_page":2,"current_page":1,"total_pages":2,
           "links":{"next":${next?.let { "\"$it\"" } ?: "null"},"previous":null}}"""

    /**
     * Only id and title vary, which lets the paging test tell the newer update from the older one.
     */
    private fun general(id: Long, title: String) =
        """{"type":"general","id":$id,"image_url":null,"title":"$title","subtitle":"","sponsored":false,
           "published_from":"2026-04-12T07:00:00Z"}"""

    private val partners =
        """{"type":"partners","sponsors":[{"name":"A","category":null,"image_url":"http://a","url":null},
           {"name":"B","category":null,"image_url":"http://b","url":null}]}"""

    /**
     * Points the app's singletons at the test context, preferences and this server before the
     * component is built, so the view model loads event 183 from here.
     */
    private fun viewModel(): EventViewModel {
        val app = RuntimeEnvironment.getApplication()
        ThemeColors.context = app
        AppPreferences.moshi = ApiMoshi.moshi
        AppPreferences.defaultPreferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        AppPreferences.selectedEventId = 183L
        BaseUrls.api = server.url()
        val component = SingletonComponentImpl(AppModule(app))
        // getValue throws if the map has no factory for EventViewModel; the factory gets a
        // SavedStateHandle with event_id 183, and its result is cast back to the concrete type.
        return component.viewModelProviders.getValue(EventViewModel::class.java)(
            SavedStateHandle(mapOf("event_id" to 183L))
        ) as EventViewModel
    }

    /** Runs the main looper until [done] holds (the calls to the stand-in answer on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of about 25 ms each, roughly five seconds; on timeout it returns
        // quietly and the next assertion reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun theTimelineOfEvent183BecomesTheRowsOfTheList() {
        server.put("events/183", event183)
        server.put(
            "events/183/timeline",
            """{"meta":{"pagination":${pagination(server.url() + "events/183/timeline/2")}},"header":[],
               "shortcuts":[{"id":5,"icon":null,"type":"program","title":"Program","subtitle":null,"url":null}],
               "updates":[${general(1, "Welcome")},$partners]}"""
        )
        val viewModel = viewModel()
        var rows: List<Any> = emptyList()
        // observeForever makes the LiveData active without a lifecycle owner; the observer stays
        // registered for the rest of the test.
        viewModel.timelineItems.observeForever { rows = it }

        idleUntil { rows.isNotEmpty() }

        // The shortcuts take a single row holding the whole list of ListShortcut, placed between
        // the INFO and UPDATES headers.
        assertEquals(UpdateHeaderType.INFO, rows[0])
        assertEquals(listOf(5L), (rows[1] as List<*>).map { (it as ListShortcut).id })
        assertEquals(UpdateHeaderType.UPDATES, rows[2])
        assertEquals("Welcome", (rows[3] as ListUpdate.General).title)
        // The partners header goes right before the partners update; a next page adds the loader.
        assertEquals(UpdateHeaderType.PARTNERS, rows[4])
        assertEquals(2, (rows[5] as ListUpdate.Partners).sponsors.size)
        assertEquals("load_next", rows[6])
        // The event of the timeline is the one the app now shows.
        idleUntil { ThemeColors.currentEvent.value?.id == 183L }
        assertEquals("Harbour Run", ThemeColors.currentEvent.value?.name)
    }

    @Test
    fun theNextPageAppendsOlderUpdatesAndEndsTheLoader() {
        server.put("events/183", event183)
        server.put(
            "events/183/timeline",
            """{"meta":{"pagination":${pagination(server.url() + "events/183/timeline/2")}},"header":[],
               "shortcuts":[],"updates":[${general(1, "New")}]}"""
        )
        server.put(
            "events/183/timeline/2",
            """{"meta":{"pagination":${pagination(null)}},"header":[],"shortcuts":[],"updates":[${general(2, "Old")}]}"""
        )
        val viewModel = viewModel()
        var rows: List<Any> = emptyList()
        viewModel.timelineItems.observeForever { rows = it }
        // Waits for the first page and its loader row before the next page is requested.
        idleUntil { "load_next" in rows }

        // Requests the page at the first answer's next link, events/183/timeline/2, whose own next
        // is null.
        viewModel.loadPreviousPage()
        idleUntil { rows.filterIsInstance<ListUpdate.General>().size == 2 }

        // The older page is appended after the newer one, so the titles read New, then Old.
        assertEquals(listOf("New", "Old"), rows.filterIsInstance<ListUpdate.General>().map { it.title })
        // Without shortcuts there is no info header; the last page has no loader row.
        assertEquals(UpdateHeaderType.UPDATES, rows[0])
        assertEquals(false, "load_next" in rows)
    }

    @Test
    fun withoutUpdatesTheListSaysSo() {
        server.put("events/183", event183)
        server.put("events/183/timeline", """{"meta":{"pagination":${pagination(null)}},"header":[],"shortcuts":[],"updates":[]}""")
        val viewModel = viewModel()
        var rows: List<Any> = emptyList()
        viewModel.timelineItems.observeForever { rows = it }
        idleUntil { rows.isNotEmpty() }

        // An empty updates list still yields the UPDATES header, followed by the updates_empty
        // marker in place of update rows.
        assertEquals(listOf<Any>(UpdateHeaderType.UPDATES, "updates_empty"), rows)
    }

    @Test
    fun theUnreadCountJobMarksUnreadNotifications() {
        server.put("events/183", event183)
        server.put("events/183/timeline", """{"meta":{"pagination":${pagination(null)}},"header":[],"shortcuts":[],"updates":[]}""")
        server.put("events/183/notifications/unread", """{"count":3}""")
        val viewModel = viewModel()
        // Waits until event 183 is published to ThemeColors before the collector starts.
        idleUntil { ThemeColors.currentEvent.value?.id == 183L }
        var unread: Boolean? = null
        NotificationDialog.hasUnread.observeForever { unread = it }

        // UnreadNotificationsCollector is the coroutine body, run on the view model's own scope.
        viewModel.viewModelScope.launch(block = UnreadNotificationsCollector(viewModel))
        idleUntil { unread == true }

        assertEquals(true, unread)
    }
}
