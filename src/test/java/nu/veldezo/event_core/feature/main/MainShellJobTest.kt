package nu.veldezo.event_core.feature.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main shell from the launcher: the deep link's event is fetched, becomes the app's event and
 * opens its timeline; the bottom bar is built from the event's features.
 */
@RunWith(RobolectricTestRunner::class)
class MainShellJobTest {

    private fun tabs(features: List<String>): Pair<List<Int>, Any?> =
        ApiStandIn(mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = features))).use { api ->
            val main = AppStart.launch(api)
            val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
            assertTrue(api.received.any { it.method == "GET" && it.path == "/v1/events/183" })
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId } to AppStart.screen(main)
        }

    @Test
    fun opensTheDeepLinkedEventsTimelineWithItsFeatureTabs() {
        val (ids, screen) = tabs(listOf("rankings", "profile"))
        assertTrue(screen is TimelineFragment)
        assertEquals(listOf(R.id.timeline, R.id.explore, R.id.ranking_list, R.id.profile), ids)
    }

    @Test
    fun aRouteOnlyEventGetsTheRouteTab() {
        val (ids, _) = tabs(listOf("show_routes"))
        assertEquals(listOf(R.id.timeline, R.id.explore, R.id.route), ids)
    }
}
