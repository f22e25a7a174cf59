/*
 * Builds EventOverviewViewModel through the app component's view-model factory map, with the API
 * base URL pointing at a local RestApiStandIn server that serves events/overview. Several global
 * objects (theme colours, preferences and the base URL) are set before the component is built, and
 * a selected event id is stored so the test can see it cleared. The view model's events flow is
 * polled until it yields its rows, which mix section headers with each section's content.
 */
package events.overview

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.ApiMoshi
import app.app.component.BaseUrls
import app.prefs.AppPreferences
import injection.SingletonComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import modules.AppModule
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.RestApiStandIn
import theme.ThemeColors

/**
 * Events overview (job 12): its view model, made by the app component's view-model map, loads
 * events/overview from the REST stand-in and lists the sections that have events under their
 * headers; the chosen event is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventOverviewViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, closed in
     * tearDown.
     */
    private val server = RestApiStandIn()

    @After
    fun tearDown() = server.close()

    /**
     * Builds one event's full JSON; only id and name vary, and every other key takes the same
     * fixed value.
     */
    private fun event(id: Long, name: String) =
        """{"id":$id,"name":"$name","image_url":null,"logo_url":null,"timeline_welcome_image_url":null,
           "timeline_welcome_title":null,"timeline_welcome_text":null,"tracking_image_url":null,
           "live_tracking_title":null,"live_tracking_text":null,"date_from":"2026-04-12T07:00:00Z",
           "date_to":null,"color_primary":"#FF0000","color_secondary":null,"color_primary_dark":null,
           "color_secondary_dark":null,"city":"Sydney","country":null,"latitude":-33.86,"longitude":151.2,
           "description":null,"all_sports":["running"],"state":"before","register_url":null,"website":null,
           "active_runner_count":12,"application":null,"is_favorite":false,"privacy_policy_url":null,
           "terms_conditions_url":null,"selfie_overlay_type":null,"results_url":null,"features":[]}"""

    @Test
    fun listsTheSectionsWithEventsFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // These globals are all set before the component below is built.
        ThemeColors.application = app
        AppPreferences.moshi = ApiMoshi.moshi
        AppPreferences.defaultPreferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Set to an id so the assertion after loading shows the view model cleared it.
        AppPreferences.selectedEventId = 183L
        // Points the app's API calls at the local server.
        BaseUrls.api = server.url()
        // Only the upcoming section has items; today and finished report count 0 and no items, and
        // sports has one entry with count 2.
        server.put(
            "events/overview",
            """{"sports":[{"key":"running","count":2}],
               "today":{"category":"today","count":0,"items":[]},
               "upcoming":{"category":"upcoming","count":2,"items":[${event(1, "Harbour Run")},${event(2, "Bridge Ride")}]},
               "finished":{"category":"finished","count":0,"items":[]},
               "countries":[]}"""
        )
        val component = SingletonComponentImpl(AppModule(app))
        // The map is keyed by view-model class; getValue throws if EventOverviewViewModel has no
        // factory, and the factory found takes a SavedStateHandle.
        val viewModel = component.viewModelProviders.getValue(EventOverviewViewModel::class.java)(SavedStateHandle())
            as EventOverviewViewModel

        var rows: List<Any>? = null
        var tries = 0
        // Each try idles the main looper, then waits up to 25 ms for the first value of events; a
        // timeout becomes null through runCatching. The post-increment allows 400 tries (0 to
        // 399).
        while (rows == null && tries++ < 400) {
            shadowOf(Looper.getMainLooper()).idle()
            rows = runCatching { runBlocking { withTimeout(25) { viewModel.events.first() } } }.getOrNull()
        }

        // The overview has no chosen event.
        assertNull(AppPreferences.selectedEventId)
        // Throws here if no try produced rows.
        val shown = rows!!
        // TODAY and FINISHED are left out because their sections came back empty.
        assertEquals(
            listOf(EventsOverviewHeaderType.SPORTS, EventsOverviewHeaderType.UPCOMING),
            shown.filterIsInstance<EventsOverviewHeaderType>(),
        )
        // The rows run header, content, header, content: index 1 holds the sports list (one count
        // of 2) and index 3 the upcoming collection.
        assertEquals(listOf(2), (shown[1] as List<*>).map { (it as SportCount).count })
        assertEquals(listOf("Harbour Run", "Bridge Ride"), (shown[3] as EventCategoryCollection).items.map { it.name })
    }
}
