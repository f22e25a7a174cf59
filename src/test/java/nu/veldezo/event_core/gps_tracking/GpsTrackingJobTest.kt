package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.api.ApiMoshi
import app.app.component.BaseUrls
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import injection.SingletonComponentImpl
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.participants.ParticipantsJobTest
import nu.veldezo.event_core.feature.profile.ProfileJobTest
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.view.View
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Job 41, own GPS live tracking, from the app's start: a self-tracking athlete at the start of her
 * race taps the tracking map's start; the session is stored from the start loop, the main screen
 * starts the foreground GPS service, and her position at the next loop is uploaded to the GPS
 * passing service; the bar's Resume (while she is paused) and Stop then act on the session and the
 * service.
 */
@RunWith(RobolectricTestRunner::class)
class GpsTrackingJobTest {

    private val start = ZonedDateTime.now().minusMinutes(1).withNano(0).toOffsetDateTime()

    /** Her race has started; its start loop and the loop at the start pen's exit, 20 m on, are GPS loops. */
    private val race = """{"id":7,"name":"Half Marathon","start":"$start","distance":21000.0,
        "state":"during","has_gps_timelines":true,"sport":"running","start_type":"guntime","route":null,"trigger_type":"timeline",
        "timelines":[{"id":1,"name":"Start","type":"start","latitude":-33.86,"longitude":151.20,"path_index":0,"is_gps":true},
          {"id":2,"name":"Start pen exit","type":"split","latitude":-33.8602,"longitude":151.20,"path_index":1,"distance_from_start":20.0,"is_gps":true},
          {"id":3,"name":"Finish","type":"finish","latitude":-33.88,"longitude":151.24,"path_index":2,"distance_from_start":21000.0,"is_gps":true}]}"""

    /** Ada, linked to her participant, not yet started. */
    private val ada = """{"id":42,"first_name":"Ada","last_name":"Runner","chip_code":null,"start_number":"101",
        "start":"$start","ranking_start":null,"finish_time":null,"race_id":7,"race_distance":21000.0,
        "gender":null,"state":"before","positions":{},"speed":3.0,"is_following":false,"is_linked_participant":true,
        "profile":null,"event":null,"race":null,"last_passing":null,"paused_at":null,"gps_enabled":true,"can_be_followed":true}"""

    private val me = ProfileJobTest.PROFILE.replace(""""participant":null""", """"participant":$ada""")

    private fun at(lat: Double, lng: Double) = Location("gps").apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    private fun api() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", state = "during", features = listOf("live_tracking", "gps_tracking"))),
        routes = mapOf(
            "GET events/183/timeline" to ApiStandIn.emptyTimeline(183),
            "GET events/183/races" to "[$race]",
            "GET events/183/races/7" to race,
            "GET profile" to me, "GET events/183/profile" to me,
            "GET events/183/following" to ParticipantsJobTest.page(ada),
            "PATCH events/183/participants/42" to ada,
            "POST passings" to "{}",
        ),
    )

    /** Signed in earlier (her profile with her participant on the device), with location allowed and GPS on: the tracking map. */
    private fun openMap(api: ApiStandIn): Pair<TrackingMapFragment, SingletonComponentImpl> {
        BaseUrls.gps = api.url
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = AppStart.launch(api)
        val component = (app as EventApplication).generatedComponent() as SingletonComponentImpl
        runBlocking { component.profileRepositoryProvider.get().saveProfile(ApiMoshi.moshi.adapter(Profile::class.java).fromJson(me)!!) }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tracking
        AppStart.idleUntil { AppStart.screen(main) is ImageOverlayFragment }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { AppStart.screen(main) is TrackingMapFragment }
        return AppStart.screen(main) as TrackingMapFragment to component
    }

    /** The next started or stopped service intent that [next] hands out for the GPS tracking service, or null. */
    private fun gpsService(next: () -> Intent?) = generateSequence(next).firstOrNull { it.component?.className == GpsTrackingService::class.java.name }

    /** Whether [service]'s location callback is registered with the location client (as the system destroys a stopped service, the test calls destroy). */
    private fun registered(service: GpsTrackingService) =
        FusedLocationProviderClient.registrations.any { it.callback === service.locationCallback }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startOnTheMapTracksTheOwnRace() = api().use { api ->
        val (map, component) = openMap(api)
        val app = RuntimeEnvironment.getApplication()
        val b = map.binding
        AppStart.idleUntil { b.tracking.isShown && b.subtitleText.text == "until the start" }
        AppStart.png(map.requireActivity(), "gps-tracking-before")
        println("GpsTrackingJobTest: bar before ${b.messageText.text} / ${b.subtitleText.text}")
        assertTrue("the start button", b.tracking.isShown)

        // She stands at the start and taps start: the start passing is synced, the session stored from the start loop.
        FusedLocationProviderClient.deliver(at(-33.86, 151.20))
        b.tracking.performClick()
        val sessions = component.gpsSessionRepositoryProvider.get()
        AppStart.idleUntil { runBlocking { sessions.getGpsLiveTrackingSession() } != null }
        val session = runBlocking { sessions.getGpsLiveTrackingSession() }
        println("GpsTrackingJobTest: calls ${api.received.joinToString { it.method + " " + it.path + " " + it.body }} session ${session?.state} ${session?.lastPassing}")
        assertTrue("the start passing is synced", api.received.any { it.method == "PATCH" && it.path == "/v1/events/183/participants/42" && it.body.contains("passing_time") })
        assertEquals(GpsSessionState.Started, session!!.state)
        assertEquals(1L, session.lastPassing?.timeline?.id)
        assertEquals(GpsTrackingService.Type.TIMELINE, session.serviceType)

        // The main screen starts the GPS service, in the foreground; the bar leaves the countdown.
        var started: Intent? = null
        AppStart.idleUntil {
            gpsService { shadowOf(app).nextStartedService }
                ?.let { started = it }
            started != null && b.subtitleText.text != "until the start"
        }
        assertTrue("the main screen starts the GPS tracking service", started != null)
        val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertTrue("runs in the foreground", notification != null)
        assertEquals("gps_tracking", notification!!.channelId)
        AppStart.png(map.requireActivity(), "gps-tracking-started")
        println("GpsTrackingJobTest: bar started ${b.messageText.text} / ${b.subtitleText.text}")
        assertTrue("the bar leaves the countdown: ${b.subtitleText.text}", b.subtitleText.text != "until the start" && !b.tracking.isShown)

        // Some seconds on she passes the start pen's exit: that passing is uploaded.
        AppStart.idleUntil { Duration.between(session.lastPassing!!.time, ZonedDateTime.now()).seconds >= 4 }
        FusedLocationProviderClient.deliver(at(-33.8602, 151.20))
        AppStart.idleUntil { api.received.any { it.method == "POST" && it.path == "/v1/passings" } }
        val upload = api.received.firstOrNull { it.method == "POST" && it.path == "/v1/passings" }
        println("GpsTrackingJobTest: upload ${upload?.body}")
        assertTrue("the next loop's passing is uploaded", upload != null && upload.body.contains("\"timeline_id\":2") && upload.body.contains("\"participant_id\":42"))
        AppStart.idleUntil { runBlocking { sessions.getGpsLiveTrackingSession() }?.lastPassing?.timeline?.id == 2L }
        assertEquals(2L, runBlocking { sessions.getGpsLiveTrackingSession() }?.lastPassing?.timeline?.id)

        // The timing has her paused: after Favorites, which reloads the followed athletes, the bar offers
        // Resume, which starts the session again (no last passing) and switches her GPS sharing on.
        api.put("GET events/183/following", ParticipantsJobTest.page(ada.replace(""""state":"before"""", """"state":"paused"""")))
        val main = map.requireActivity()
        b.favorites.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.favoritesFragment }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { (AppStart.screen(main) as? TrackingMapFragment)?.view != null && (AppStart.screen(main) as TrackingMapFragment).binding.resume.isShown }
        val bar = (AppStart.screen(main) as TrackingMapFragment).binding
        AppStart.png(main, "gps-tracking-paused")
        assertTrue("Resume while paused", bar.resume.isShown && bar.stop.isShown)
        bar.resume.performClick()
        AppStart.idleUntil { api.received.any { it.method == "PATCH" && it.body.contains("\"gps_enabled\":true") } }
        assertTrue("GPS sharing on", api.received.any { it.method == "PATCH" && it.path == "/v1/events/183/participants/42" && it.body.contains("\"gps_enabled\":true") })
        assertEquals(null, runBlocking { sessions.getGpsLiveTrackingSession() }?.lastPassing)
        assertEquals(GpsSessionState.Started, runBlocking { sessions.getGpsLiveTrackingSession() }?.state)

        // The bar's Stop ends her race: the finish is sent, the session cleared and the GPS service stopped.
        api.put("POST events/183/participants/42/stop", ada.replace(""""state":"before"""", """"state":"finished""""))
        generateSequence { shadowOf(app).nextStoppedService }.count()
        bar.stop.performClick()
        var stopped: Intent? = null
        AppStart.idleUntil {
            gpsService { shadowOf(app).nextStoppedService }
                ?.let { stopped = it }
            stopped != null && runBlocking { sessions.getGpsLiveTrackingSession() } == null
        }
        assertTrue("the finish is sent", api.received.any { it.method == "POST" && it.path == "/v1/events/183/participants/42/stop" })
        assertEquals(null, runBlocking { sessions.getGpsLiveTrackingSession() })
        assertTrue("the GPS tracking service is stopped", stopped != null)
    }

    /**
     * The server already holds a start of hers (409): the restart dialog opens; Restart sends the
     * start again as a reset, and the session is stored. Finish in the force-stop button's dialog
     * then ends it: the session is cleared, the GPS service stopped (no location updates stay registered
     * for it) and the bar no longer shows "GPS on".
     */
    @Test
    fun aConflictingStartOffersTheRestartAndTheDialogFinishesIt() = api().use { api ->
        api.fail("PATCH events/183/participants/42", 409)
        val (map, component) = openMap(api)
        AppStart.idleUntil { map.binding.tracking.isShown }
        FusedLocationProviderClient.deliver(at(-33.86, 151.20))
        map.binding.tracking.performClick()
        AppStart.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("the restart dialog: ${AppStart.texts(dialog)}", AppStart.texts(dialog).containsAll(listOf("Restart GPS tracking?", "Restart")))
        assertEquals("no session yet", null, runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession() })

        api.recover("PATCH events/183/participants/42")
        dialog.findViewById<View>(R.id.positive_text_view)!!.performClick()
        AppStart.idleUntil { runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession() } != null }
        val patches = api.received.filter { it.method == "PATCH" && it.path == "/v1/events/183/participants/42" }
        assertTrue("the restart is a reset: ${patches.map { it.body }}", patches.size == 2 && patches.last().body.contains("\"reset\":true"))
        assertEquals(1L, runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession() }?.lastPassing?.timeline?.id)

        AppStart.idleUntil { map.binding.gpsEnabled.isShown }
        assertTrue("GPS on", map.binding.gpsEnabled.isShown)
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        AppStart.idleUntil {
            gpsService { shadowOf(app).nextStartedService }
                ?.let { started = it }
            started != null
        }
        val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1)
        assertTrue("its location updates are requested", registered(service.get()))
        map.binding.forceStopButton.performClick()
        AppStart.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Finish" in AppStart.texts(it) } == true }
        val finish = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("the finish dialog: ${AppStart.texts(finish)}", AppStart.texts(finish).contains("Stop GPS tracking?"))
        finish.findViewById<View>(R.id.positive_text_view)!!.performClick()
        var stopped: Intent? = null
        AppStart.idleUntil {
            gpsService { shadowOf(app).nextStoppedService }
                ?.let { stopped = it }
            stopped != null && runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession() } == null
        }
        assertEquals(null, runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession() })
        assertTrue("the GPS tracking service is stopped", stopped != null)
        AppStart.idleUntil { !map.binding.gpsEnabled.isShown }
        assertTrue("no longer GPS on", !map.binding.gpsEnabled.isShown)
        service.destroy()
        assertTrue("no location updates stay registered for the stopped service", !registered(service.get()))
    }
}
