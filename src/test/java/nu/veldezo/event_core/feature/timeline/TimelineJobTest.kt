package nu.veldezo.event_core.feature.timeline

import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31: the event's timeline, the first screen of the app's start, shows the timeline the API sends. */
@RunWith(RobolectricTestRunner::class)
class TimelineJobTest {

    private val timeline = """{"id":183,"pagination":null,
        "header":[{"type":"counter","title":"Race starts in","date":"2030-09-20T07:00:00+10:00"}],
        "shortcuts":[],
        "updates":[
          {"type":"general","id":11,"image_url":null,"title":"Packet pickup","subtitle":"Opens Friday at 10","sponsored":false,"published_from":"2026-09-01T10:00:00+10:00"},
          {"type":"newsletter","title":"Stay informed","description":"Get the race news"}
        ]}"""

    @Test
    fun startShowsTheEventsTimeline() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = mapOf("GET events/183/timeline" to timeline),
    ).use { api ->
        val main = AppStart.launch(api)
        val screen = AppStart.screen(main)
        assertTrue("first screen: $screen", screen is TimelineFragment)
        val list = screen!!.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)!!
        AppStart.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && AppStart.texts(list).contains("Packet pickup") }
        val texts = AppStart.texts(screen.requireView())
        println("TimelineJobTest: calls ${api.received.joinToString { it.method + " " + it.path }}")
        println("TimelineJobTest: texts $texts")
        assertTrue("the timeline was asked for", api.received.any { it.path.startsWith("/v1/events/183/timeline") })
        assertTrue("the general update shows: $texts", texts.contains("Packet pickup"))
        assertTrue(texts.contains("Opens Friday at 10"))
    }
}
