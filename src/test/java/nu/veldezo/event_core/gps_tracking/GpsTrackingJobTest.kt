package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import app.api.ApiMoshi
import app.app.component.BaseUrls
import app.display.GpsLiveTrackingSession
import com.google.android.gms.location.FusedLocationProviderClient
import injection.SingletonComponentImpl
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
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

/**
 * Job 41, own GPS live tracking: with the athlete's session stored, the foreground service records
 * the positions the device gives, detects the start loop's passing and uploads it to the GPS
 * passing service.
 */
@RunWith(RobolectricTestRunner::class)
class GpsTrackingJobTest {

    private val race = """{"id":7,"name":"Half Marathon","start":"2026-09-20T07:00:00+10:00","distance":21000.0,
        "state":"during","sport":"running","start_type":"guntime","route":null,
        "timelines":[{"id":1,"name":"Start","type":"start","latitude":-33.86,"longitude":151.20,"path_index":0},
          {"id":3,"name":"Finish","type":"finish","latitude":-33.88,"longitude":151.24,"path_index":2,"distance_from_start":21000.0}]}"""

    private val participant = """{"id":42,"first_name":"Ada","last_name":"Runner","chip_code":null,"start_number":"101",
        "start":"2026-09-20T07:00:00+10:00","ranking_start":null,"finish_time":null,"race_id":7,"race_distance":21000.0,
        "gender":null,"state":"during","positions":{},"speed":3.5,"is_following":false,"is_linked_participant":true,
        "profile":null,"event":null,"race":null,"last_passing":null,"paused_at":null,"gps_enabled":true,"can_be_followed":true}"""

    private fun at(lat: Double, lng: Double) = Location("gps").apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    }

    @Test
    fun serviceUploadsTheStartPassingOfTheOwnRace() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("gps_tracking"))),
        routes = mapOf("POST passings" to "{}"),
    ).use { api ->
        BaseUrls.gps = api.url
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        AppStart.launch(api)
        val component = (app as EventApplication).generatedComponent() as SingletonComponentImpl
        val session = GpsLiveTrackingSession(
            1, ApiMoshi.moshi.adapter(Participant::class.java).fromJson(participant)!!,
            ApiMoshi.moshi.adapter(Race::class.java).fromJson(race)!!, null, GpsTrackingService.Type.DISTANCE, GpsSessionState.Started,
        )
        // The own race is started (the session stored): the main screen starts the GPS service.
        runBlocking { component.gpsSessionRepositoryProvider.get().saveGpsLiveTrackingSession(session) }
        var started: Intent? = null
        AppStart.idleUntil {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == GpsTrackingService::class.java.name }
                ?.let { started = it }
            started != null
        }
        assertTrue("the main screen starts the GPS tracking service", started != null)
        val service = Robolectric.buildService(GpsTrackingService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertTrue("runs in the foreground", notification != null)
        assertEquals("gps_tracking", notification!!.channelId)

        FusedLocationProviderClient.deliver(at(-33.86, 151.20))
        AppStart.idleUntil { api.received.any { it.method == "POST" && it.path == "/v1/passings" } }
        val upload = api.received.firstOrNull { it.method == "POST" && it.path == "/v1/passings" }
        println("GpsTrackingJobTest: calls ${api.received.joinToString { it.method + " " + it.path + " " + it.body }}")
        assertTrue("the start passing is uploaded", upload != null)
        assertTrue("for the start loop and the participant: ${upload!!.body}", upload.body.contains("42") && upload.body.contains("1"))
        AppStart.idleUntil { runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession()?.lastPassing != null } }
        assertEquals(1L, runBlocking { component.gpsSessionRepositoryProvider.get().getGpsLiveTrackingSession() }?.lastPassing?.timeline?.id)
    }
}
