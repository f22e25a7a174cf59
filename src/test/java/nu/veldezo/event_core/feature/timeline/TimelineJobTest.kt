/*
 * Robolectric tests that launch the app against ApiStandIn, which replies with the JSON set for
 * each route and records the requests in api.received. They then check the timeline screen. The
 * first test follows the first screen from load through scrolling and scroll-to-top to a tap on
 * the selfie. The second holds back the reply for page 2 to check paging while that request is
 * still pending. Every wait goes through AppStart.idleUntil with a condition on the views, the
 * adapter or the recorded requests.
 */
package nu.veldezo.event_core.feature.timeline

import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 31: the event's timeline, the first screen of the app's start, shows the timeline the API
 * sends (a finished athlete, a selfie, a general update); a tap on the selfie opens its actions sheet.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineJobTest {

    /**
     * The athlete is spliced into the participant_finished update below, so that row has a full
     * participant to bind.
     */
    private val athlete = """{"id":701,"first_name":"Mira","last_name":"Holt","chip_code":null,"start_number":"7701",
        "start":"2026-09-20T07:00:00+10:00","ranking_start":null,"finish_time":"2026-09-20T08:05:00+10:00","race_id":77,
        "race_distance":10000.0,"gender":null,"state":"finished","positions":{},"speed":0.0,"is_following":true,
        "is_linked_participant":false,"profile":null,"event":null,"race":null,"last_passing":null,"paused_at":null,
        "gps_enabled":false,"can_be_followed":true}"""

    /**
     * Of the four updates, only the first three carry published_from. The test checks the finished
     * title, the general update's title and subtitle, and the selfie row.
     */
    private val timeline = """{"id":183,"pagination":null,
        "header":[{"type":"counter","title":"Race starts in","date":"2030-09-20T07:00:00+10:00"}],
        "shortcuts":[],
        "updates":[
          {"type":"participant_finished","title":"Mira Holt finished","participant":$athlete,"published_from":"2026-09-20T08:05:00+10:00"},
          {"type":"selfie","id":702,"image_url":"http://127.0.0.1:9/selfie-702.png","editable":true,"published_from":"2026-09-20T08:10:00+10:00"},
          {"type":"general","id":11,"image_url":null,"title":"Packet pickup","subtitle":"Opens Friday at 10","sponsored":false,"published_from":"2026-09-01T10:00:00+10:00"},
          {"type":"newsletter","title":"Stay informed","description":"Get the race news"}
        ]}"""

    @Test
    fun startShowsTheEventsTimeline() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", state = "during", features = listOf("live_tracking", "rankings", "profile"))),
        routes = mapOf("GET events/183/timeline" to timeline),
    ).use { api ->
        val main = AppStart.launch(api)
        val screen = AppStart.screen(main)
        assertTrue("first screen: $screen", screen is TimelineFragment)
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)!!
        // The timeline arrives from the API after launch, so the list stays empty until this wait
        // is met.
        AppStart.idleUntil { AppStart.texts(list).contains("Mira Holt finished") }
        val texts = AppStart.texts(screen.requireView())
        println("TimelineJobTest: calls ${api.received.joinToString { it.method + " " + it.path }}")
        println("TimelineJobTest: texts $texts")
        assertTrue("the timeline was asked for", api.received.any { it.path.startsWith("/v1/events/183/timeline") })
        assertTrue("the finished athlete shows: $texts", texts.contains("Mira Holt finished"))
        // The newsletter update is in the reply, but no text "Subscribed" may show.
        assertFalse("nothing was subscribed: $texts", "Subscribed" in texts)
        val rows = (screen as TimelineFragment).updatesAdapter.currentList
        // Positions come from the adapter's currentList, so they match the list's rows even when
        // non-update rows come before them.
        val general = rows.indexOfFirst { it is ListUpdate.General }
        // The general update may lie below the screen, so its text only appears once the list
        // scrolls to it.
        list.scrollToPosition(general)
        AppStart.idleUntil { AppStart.texts(list).contains("Packet pickup") }
        assertTrue(AppStart.texts(list).containsAll(listOf("Packet pickup", "Opens Friday at 10")))
        // Scrolled down, the scroll-to-top button brings the first update back
        list.scrollToPosition(rows.lastIndex)
        val layout = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // The first row must be off screen first; otherwise scroll-to-top has nothing to undo.
        AppStart.idleUntil { layout.findFirstVisibleItemPosition() > 0 }
        screen.binding().scrollToTopButton.performClick()
        AppStart.idleUntil {
            // Each poll advances the main looper by 100 ms so the smooth scroll can make progress.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            layout.findFirstCompletelyVisibleItemPosition() == 0
        }
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition())

        // A holder only exists for a laid-out row, and this works because the list is back at the
        // top.
        val selfie = list.findViewHolderForAdapterPosition(rows.indexOfFirst { it is ListUpdate.Selfie })!!.itemView
        assertTrue("the selfie is laid out", selfie.isShown && selfie.width > 0 && selfie.height > 0)
        selfie.performClick()
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.zenmeVexBottomSheetFragment }
        assertEquals(R.id.zenmeVexBottomSheetFragment, nav.currentDestination?.id)
    }

    @Test
    fun aRebindOfTheLoaderRowWhileTheNextPageLoadsAsksForItOnce() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("profile"))),
    ).use { api ->
        fun page(next: String?, title: String) = """{"meta":{"pagination":{"total":2,"count":1,"per_page":1,"current_page":1,"total_pages":2,
            "links":{"next":${next?.let { "\"$it\"" }}}}},"header":[],"shortcuts":[],"updates":[{"type":"general","id":${title.hashCode()},
            "image_url":null,"title":"$title","subtitle":"","sponsored":false,"published_from":"2026-09-01T10:00:00+10:00"}]}"""
        api.put("GET events/183/timeline", page(api.url + "events/183/timeline/2", "New"))
        api.put("GET events/183/timeline/2", page(null, "Old"))
        // The page-2 reply is held until release, so the rebind below happens while that request
        // is still pending.
        api.hold("GET events/183/timeline/2")
        val screen = AppStart.screen(AppStart.launch(api)) as TimelineFragment
        val asked = { api.received.count { it.path.startsWith("/v1/events/183/timeline/2") } }
        val olds = { screen.updatesAdapter.currentList.count { it is ListUpdate.General && it.title == "Old" } }
        // Page 2 is asked for once the loader row is first bound.
        AppStart.idleUntil { asked() == 1 }
        // The loader row is bound again (as a scroll or a list change does) while page 2 is on its way
        val list = screen.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)!!
        // The loader row sits in currentList as the string "load_next", and indexOf finds its
        // position.
        list.adapter!!.notifyItemChanged(screen.updatesAdapter.currentList.indexOf("load_next"))
        // This gives a second request for page 2 up to 2_000 to appear; the asserts below require
        // that none does.
        AppStart.idleUntil(2_000) { asked() > 1 }
        api.release("GET events/183/timeline/2")
        AppStart.idleUntil { olds() > 0 }
        // After the first "Old" row shows, this leaves time for a duplicate, which must not
        // arrive.
        AppStart.idleUntil(2_000) { olds() > 1 }
        assertEquals("page 2 asked for", 1, asked())
        assertEquals("the older update shows once", 1, olds())
    }
}
