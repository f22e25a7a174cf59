package nu.veldezo.event_core.feature.events_overview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Event discovery (jobs 12–18), each reached from the app's start. A start whose event the API no
 * longer knows (404) falls back to the events overview; the event switcher is reached from the
 * timeline's "Switch event".
 */
@RunWith(RobolectricTestRunner::class)
class EventDiscoveryJobTest {

    /** A page of events as the API sends it: pagination under "meta" first, then the items. */
    private fun pageOf(vararg events: String) =
        """{"meta":{"pagination":{"total":${events.size},"count":${events.size},"per_page":20,"current_page":1,""" +
            """"total_pages":1,"links":{}}},"events":[${events.joinToString(",")}]}"""

    private val marathon = ApiStandIn.event(501, "City Marathon", state = "during")
    private val swim = ApiStandIn.event(502, "Harbour Swim")

    private val overview = """{"id":0,"sports":[{"key":"running","count":2}],
        "today":{"category":"today","count":1,"items":[$marathon]},
        "upcoming":{"category":"upcoming","count":1,"items":[$swim]},
        "finished":{"category":"finished","count":0,"items":[]},
        "countries":[{"country":"NL","count":3}]}"""

    private fun api(routes: Map<String, String> = emptyMap()) = ApiStandIn(
        mapOf(
            183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile")),
            501L to marathon,
            502L to swim,
        ),
        routes = mapOf("GET events/overview" to overview, "GET events" to pageOf(marathon, swim)) + routes,
    )

    /** Starts the app for an event that is gone (404), which lands on the events overview. */
    private fun startAtOverview(api: ApiStandIn): FragmentActivity {
        val main = AppStart.launch(api, eventId = 999)
        val screen = AppStart.screen(main)
        assertTrue("first screen: $screen", screen is EventsOverviewFragment)
        AppStart.idleUntil { AppStart.texts(screen!!.requireView()).contains("City Marathon") }
        return main
    }

    private fun find(view: View, done: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (done(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), done)?.let { return it }
        return null
    }

    /** Taps the text [text] as a user does: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
        assertTrue("'$text' is shown: ${AppStart.texts(root)}", view != null)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("'$text' takes a tap", view != null)
        view!!.performClick()
    }

    private fun screenIs(main: FragmentActivity, type: Class<out Fragment>): Fragment? {
        AppStart.idleUntil { type.isInstance(AppStart.screen(main)) }
        return AppStart.screen(main)?.takeIf { type.isInstance(it) }
    }

    private fun destination(main: FragmentActivity) = AppStart.navHost(main).navController.currentDestination?.id

    @Test
    fun job12_overviewShowsTheEventsOfTheOverview() = api().use { api ->
        val main = startAtOverview(api)
        val texts = AppStart.texts(AppStart.screen(main)!!.requireView())
        println("EventDiscoveryJobTest overview: $texts")
        assertEquals(R.id.events_overview, destination(main))
        assertTrue(api.received.any { it.path == "/v1/events/overview" })
        assertTrue(texts.containsAll(listOf("Today", "City Marathon")))
    }

    @Test
    fun job17_tappingAnEventOpensItsDetailSheet() = api().use { api ->
        val main = startAtOverview(api)
        tap(AppStart.screen(main)!!.requireView(), "City Marathon")
        AppStart.idleUntil { destination(main) == R.id.eventDetailBottomSheetFragment }
        assertEquals(R.id.eventDetailBottomSheetFragment, destination(main))
        val sheet = AppStart.navHost(main).childFragmentManager.fragments
            .filterIsInstance<nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment>().single()
        AppStart.idleUntil { sheet.view != null && AppStart.texts(sheet.requireView()).contains("City Marathon") }
        println("EventDiscoveryJobTest detail: ${api.received.map { it.path }} ${AppStart.texts(sheet.requireView())}")
        assertTrue(api.received.any { it.path.startsWith("/v1/events/501?include=") })
        assertTrue(AppStart.texts(sheet.requireView()).contains("City Marathon"))
    }
}
