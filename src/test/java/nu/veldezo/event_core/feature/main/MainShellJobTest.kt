package nu.veldezo.event_core.feature.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import nu.veldezo.event_core.feature.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import nu.veldezo.event_core.feature.push.PushMessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import app.api.ApiMoshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.eventapp.EventApplication
import org.json.JSONObject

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
            // Route keys have no prefix, but recorded paths do: the event's fetch shows up as
            // "/v1/events/183".
            assertTrue(api.received.any { it.method == "GET" && it.path == "/v1/events/183" })
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId } to AppStart.screen(main)
        }

    @Test
    fun opensTheDeepLinkedEventsTimelineWithItsFeatureTabs() {
        val (ids, screen) = tabs(listOf("rankings", "profile"))
        assertTrue(screen is TimelineFragment)
        // With rankings and profile, the bar is timeline, explore, then ranking_list for
        // "rankings" and profile for "profile"; the next test's show_routes gives route instead.
        assertEquals(listOf(R.id.timeline, R.id.explore, R.id.ranking_list, R.id.profile), ids)
    }

    @Test
    fun aRouteOnlyEventGetsTheRouteTab() {
        val (ids, _) = tabs(listOf("show_routes"))
        assertEquals(listOf(R.id.timeline, R.id.explore, R.id.route), ids)
    }

    /** Job 3 (push routing): the tap of an article push opens the main screen on that article's sheet. */
    @Test
    fun aPushTapOpensTheArticleItNames() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = mapOf(
            "GET events/183/articles/12" to """{"id":12,"type":"general","image_url":null,"title":"New route","subtitle":"Changes",
                "contents":"The course now passes the harbour","btn_text":null,"btn_url":null,
                "published_from":"2026-09-19T07:30:00Z","featured":false,"sponsored":false}""",
        ),
    ).use { api ->
        val main = AppStart.launch(api, onboarded = nu.veldezo.event_core.data.model.OnboardingPart.First)
        // The service is created without the app's messaging layer and fed the message directly;
        // notification_id "5" is the id the test then looks the posted notification up by.
        Robolectric.buildService(PushMessageService::class.java).create().get().onMessageReceived(
            RemoteMessage(
                mapOf(
                    "event_id" to "183", "notification_id" to "5", "category" to "article",
                    "click_target_data" to """{"click_target":"article","article_id":12}""",
                ),
                RemoteMessage.Notification("New route", "Read about the new route"),
            )
        )
        val notifications = shadowOf(main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        AppStart.idleUntil { notifications.getNotification(5) != null }
        // savedIntent is the Intent the notification's PendingIntent would fire, so building an
        // activity from it stands in for the user's tap.
        val tap = shadowOf(notifications.getNotification(5).contentIntent).savedIntent
        // A new instance of the main activity's own class, started with the tap's intent, is what
        // must route to the article.
        val opened = Robolectric.buildActivity(main.javaClass, tap).setup().get()
        val nav = AppStart.navHost(opened).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.articleBottomSheetFragment }
        assertEquals(R.id.articleBottomSheetFragment, nav.currentDestination?.id)
        // The article id travels inside click_target_data's JSON as 12 and must arrive as a Long
        // argument, not a string.
        assertEquals(12L, nav.currentBackStackEntry!!.arguments!!.getLong("articleId"))
        // startsWith allows a query string after the article's path.
        AppStart.idleUntil { api.received.any { it.path.startsWith("/v1/events/183/articles/12") } }
        assertTrue(api.received.any { it.method == "GET" && it.path.startsWith("/v1/events/183/articles/12") })
    }

    /** Job 3 (push routing): a tray push's tap (app in the background) opens the article its extra names when the click target names none. */
    @Test
    fun aTrayPushTapOpensTheArticleOfItsExtra() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
    ).use { api ->
        val main = AppStart.launch(api, onboarded = nu.veldezo.event_core.data.model.OnboardingPart.First)
        // Here click_target_data names no article, and the id comes as a separate string extra
        // "12"; the assertion below still expects the Long 12.
        val tray = Intent(main, SplashActivity::class.java).putExtra("event_id", "183").putExtra("notification_id", "6")
            .putExtra("category", "article").putExtra("click_target_data", """{"click_target":"article"}""").putExtra("article_id", "12")
        Robolectric.buildActivity(SplashActivity::class.java, tray).setup()
        // The splash activity does not show the article itself; the intent it starts is taken from
        // the application's shadow and built as a main activity.
        val opened = Robolectric.buildActivity(main.javaClass, shadowOf(main.application).nextStartedActivity).setup().get()
        val nav = AppStart.navHost(opened).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.articleBottomSheetFragment }
        assertEquals(12L, nav.currentBackStackEntry!!.arguments!!.getLong("articleId"))
    }

    /** Job 3 (realtime): the start follows the live GPS pings of a followed participant racing on a GPS race. */
    @Test
    fun theStartFollowsTheGpsPingsOfARacingFollowedParticipant() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
    ).use { api ->
        val component = (RuntimeEnvironment.getApplication() as EventApplication).generatedComponent() as injection.SingletonComponentImpl
        // The generated singleton component is cast to reach the database provider, so the
        // participant is written through the app's own DAO.
        val participants = component.eventDatabaseProvider.get().participantDao()
        val participant = """{"id":42,"first_name":"Ada","last_name":"Runner","chip_code":null,"start_number":"101",
            "start":"2026-09-20T07:00:00+10:00","ranking_start":null,"finish_time":null,"race_id":7,"race_distance":21000.0,
            "gender":null,"state":"during","positions":{},"speed":3.5,"is_following":true,"is_linked_participant":false,
            "profile":null,"event":null,"race":{"id":7,"name":"Half Marathon","start":"2026-09-20T07:00:00+10:00",
            "distance":21000.0,"state":"during","sport":"running","start_type":"guntime","route":null,"has_gps_timelines":true},
            "last_passing":null,"paused_at":null,"gps_enabled":true,"can_be_followed":true}"""
        // The row is parsed with the API's Moshi instance and inserted before launch: it is
        // followed, in state "during", GPS-enabled, on a race with GPS timelines.
        runBlocking { participants.insert(ApiMoshi.moshi.adapter(Participant::class.java).fromJson(participant)!!) }
        AppStart.launch(api)
        // The insert waits until the app has exactly one subscription to the gps_pings table.
        AppStart.idleUntil { api.supabase.subscribers("gps_pings") == 1 }
        // The ping's id 42 and its embedded participant match the stored row, so the update lands
        // on that participant.
        api.supabase.insert("gps_pings", JSONObject("""{"id":42,"user_id":"runner-1","latitude":-33.87,"longitude":151.2,"speed":3.5,
            "timestamp":"2026-09-20T07:20:00Z","distance_from_start":500.0,"participant":$participant}"""))
        // Exact Double equality holds because the same literal is parsed on both sides.
        AppStart.idleUntil { runBlocking { participants.getParticipantById(42) }?.lastGpsPing?.latitude == -33.87 }
        assertEquals(-33.87, runBlocking { participants.getParticipantById(42) }?.lastGpsPing?.latitude)
    }

    /** Job 5: the event's timeline answers 503 (the service is down): the outage dialog opens over the timeline. */
    @Test
    fun aTimelineAnswering503OpensTheOutageDialog() = ApiStandIn(
        mapOf(660L to ApiStandIn.event(660, "Peak Trail", features = listOf("rankings", "profile"))),
        statuses = mapOf("GET events/660/timeline" to 503),
    ).use { api ->
        val main = AppStart.launch(api, eventId = 660)
        // The statuses map makes only the timeline's GET answer 503; the event fetch itself
        // succeeds.
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.circuitBreakerDialogFragment }
        // The dialog is taken as the nav host's last child fragment once its destination is
        // current, and its view may still be unset until the next wait.
        val dialog = AppStart.navHost(main).childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        AppStart.idleUntil { dialog.view != null }
        val texts = AppStart.texts(dialog.requireView())
        println("MainShellJobTest outage: $texts")
        assertTrue(api.received.any { it.path.startsWith("/v1/events/660/timeline") })
        assertTrue("the outage dialog shows: $texts", texts.contains(main.getString(R.string.circuit_breaker_title)))
    }
}
