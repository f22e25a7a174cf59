package nu.veldezo.event_core.feature.tracking

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import android.Manifest
import android.location.Location
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.gms.location.FusedLocationProviderClient
import nu.veldezo.event_core.feature.participants.ParticipantsJobTest
import nu.veldezo.event_core.feature.profile.ProfileJobTest
import app.api.ApiMoshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tracking jobs from the app's start: the live tracking tab (37), the route map of a route-only event
 * (38), the race detail sheet it opens (39), the timetable from explore (40).
 */
@RunWith(RobolectricTestRunner::class)
class TrackingJobTest {

    private val race = """{"id":7,"name":"Half Marathon","start":"2030-09-20T07:00:00+10:00","distance":21000.0,
        "state":"before","has_gps_timelines":true,"sport":"running","start_type":"guntime","average_speed":3.5,
        "route":{"type":"FeatureCollection","features":[{"type":"Feature","properties":{},
          "geometry":{"type":"LineString","coordinates":[[151.20,-33.86],[151.22,-33.87],[151.24,-33.88]]}}]},
        "timelines":[{"id":1,"name":"Start","type":"start","latitude":-33.86,"longitude":151.20,"path_index":0},
          {"id":2,"name":"10K","type":"split","latitude":-33.87,"longitude":151.22,"path_index":1,"distance_from_start":10500.0},
          {"id":3,"name":"Finish","type":"finish","latitude":-33.88,"longitude":151.24,"path_index":2,"distance_from_start":21000.0}]}"""

    /** Ada, who tracks her own race 7 (it starts in 2030), and Mia, whom she follows, as the API sends them. */
    private fun athlete(id: Long, first: String, following: Boolean) =
        """{"id":$id,"first_name":"$first","last_name":"Runner","chip_code":null,"start_number":"10$id",""" +
            """"start":"2030-09-20T07:00:00+10:00","ranking_start":null,"finish_time":null,"race_id":7,""" +
            """"race_distance":21000.0,"gender":null,"state":"before","positions":{},"speed":0.0,""" +
            """"is_following":$following,"is_linked_participant":${!following},"profile":null,"event":null,"race":null,""" +
            """"last_passing":null,"paused_at":null,"gps_enabled":true,"can_be_followed":true}"""

    private val ADA = athlete(42, "Ada", false)
    private val MIA = athlete(43, "Mia", true)
    private val ME = ProfileJobTest.PROFILE.replace(""""participant":null""", """"participant":$ADA""")
    private fun page(vararg items: String) = ParticipantsJobTest.page(*items)

    private val pois = """[{"name":"Water station","icon":"drinks","group":"Refreshments","address":"George St",
        "latitude":-33.865,"longitude":151.21,"distance_on_track":5000.0}]"""

    private fun api(vararg features: String, routes: Map<String, String> = emptyMap()) = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", state = "during", features = features.toList())),
        routes = mapOf(
            "GET events/183/timeline" to ApiStandIn.emptyTimeline(183),
            "GET events/183/races" to "[$race]",
            "GET events/183/races/7" to race,
            "GET events/183/races/7/markers" to pois,
        ) + routes,
    )

    private fun tab(api: ApiStandIn, item: Int) = AppStart.launch(api).also { main ->
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = item
        AppStart.idleUntil { AppStart.screen(main)?.let { it.javaClass.simpleName.contains(if (item == R.id.tracking) "TrackingMap" else "RouteMap") } == true }
    }

    /**
     * The tracking tab of a self-tracking athlete (her race starts later, she follows Mia): the
     * map's own-race bar counts down to her start; her race starts (the API has her under way),
     * and after Favorites, which reloads the followed athletes, the bar shows her race time and
     * distance (she declines the GPS prompt), and its Stop ends her race: the bar shows her final
     * time. From the map she opens the
     * race's detail, whose POIs come to the map, and picks the POI there (its sheet offers Navigate), opens the map options and picks
     * Satellite, then Traffic, goes to her location, opens the location settings (GPS) and asks to stop GPS
     * tracking (force stop), finishing it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun trackingTabShowsTheLiveMapOfTheRace() = api(
        "live_tracking", "rankings", "gps_tracking",
        routes = mapOf("GET profile" to ME, "GET events/183/profile" to ME, "GET events/183/following" to page(ADA, MIA), "PATCH events/183/participants/42" to ADA),
    ).use { api ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = AppStart.launch(api)
        // She signed in earlier: her profile (with her participant) is on the device.
        val component = (app as nu.veldezo.eventapp.EventApplication).generatedComponent() as injection.SingletonComponentImpl
        runBlocking { component.profileRepositoryProvider.get().saveProfile(ApiMoshi.moshi.adapter(Profile::class.java).fromJson(ME)!!) }
        val map = openMap(main)
        val b = map.binding
        AppStart.idleUntil { map.viewModel.selectedRace.value != null && b.subtitleText.isShown && b.messageText.text.isNotBlank() }
        AppStart.png(main, "tracking-map")
        println("TrackingJobTest: tracking calls ${api.received.joinToString { it.method + " " + it.path }} texts ${AppStart.texts(map.requireView())}")
        assertTrue("the races are asked of the API", api.received.any { it.path.startsWith("/v1/events/183/races?include=route") })
        assertEquals("the first race is the map's race", 7L, map.viewModel.selectedRace.value?.id)
        // Her own race's bar: the countdown to her start and its subtitle; Find is gone, as she follows Mia.
        assertTrue("countdown: ${b.messageText.text}", b.messageText.isShown && b.messageText.text.contains(":"))
        assertEquals("until the start", b.subtitleText.text.toString())
        assertTrue("start button", b.tracking.isShown)
        assertTrue("Find hides while athletes are followed", !b.findParticipantsButton.isShown)
        assertTrue("the race's route is drawn", map.map!!.polylines.isNotEmpty())

        // Her race started 2 hours ago (2 m/s, so 14.4 km or 8.95 mi): the API has her under way.
        val start = java.time.ZonedDateTime.now().minusMinutes(120).withNano(0).toOffsetDateTime().toString()
        val racing = ADA.replace("2030-09-20T07:00:00+10:00", start).replace(""""state":"before"""", """"state":"during"""").replace(""""speed":0.0""", """"speed":2.0""")
        api.put("GET events/183/following", page(racing, MIA))
        val asked = api.received.size
        b.favorites.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.favoritesFragment }
        assertEquals(R.id.favoritesFragment, AppStart.navHost(main).navController.currentDestination?.id)
        AppStart.idleUntil { api.received.drop(asked).any { it.path.startsWith("/v1/events/183/following") } }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { AppStart.screen(main) is TrackingMapFragment && (AppStart.screen(main) as TrackingMapFragment).view != null }
        val back = AppStart.screen(main) as TrackingMapFragment
        // Her bar: the race time and how far she is; the GPS prompt (her GPS is not shared) she declines.
        AppStart.idleUntil { back.binding.subtitleText.text.startsWith("Racing") && ShadowDialog.getLatestDialog()?.isShowing == true }
        val gpsPrompt = ShadowDialog.getLatestDialog()
        assertTrue(AppStart.texts(gpsPrompt.window!!.decorView).contains("You are not sharing your location"))
        gpsPrompt.window!!.decorView.findViewById<View>(R.id.negative_text_view)!!.performClick()
        AppStart.idleUntil { !gpsPrompt.isShowing }
        AppStart.png(main, "tracking-map-started")
        println("TrackingJobTest: started bar ${back.binding.messageText.text} / ${back.binding.subtitleText.text}")
        assertTrue("race time: ${back.binding.messageText.text}", back.binding.messageText.isShown && back.binding.messageText.text.matches(Regex("0?2:0[01]:\\d\\d")))
        assertTrue("distance: ${back.binding.subtitleText.text}", back.binding.subtitleText.isShown && back.binding.subtitleText.text.startsWith("Racing, 8.9"))

        // The bar's Stop ends her race: the API has her finished in 1:58:30; the bar shows that time and Finished.
        val finished = racing.replace(""""state":"during"""", """"state":"finished"""")
            .replace(""""finish_time":null""", """"finish_time":"${java.time.OffsetDateTime.parse(start).plusSeconds(7110)}"""")
        api.put("POST events/183/participants/42/stop", finished)
        api.put("GET events/183/participants/42", finished)
        back.binding.stop.performClick()
        AppStart.idleUntil { back.binding.subtitleText.text == "Finished" && back.binding.messageText.text.contains("58:30") && back.binding.messageText.isShown }
        AppStart.png(main, "tracking-map-finished")
        println("TrackingJobTest: finished bar ${back.binding.messageText.text} / ${back.binding.subtitleText.text}")
        assertTrue("the finish is sent", api.received.any { it.method == "POST" && it.path == "/v1/events/183/participants/42/stop" })
        assertTrue("final time and Finished", back.binding.messageText.isShown && back.binding.subtitleText.isShown)

        // A POI: the race's detail lists its POIs (they come to the map too); back on the map, a tap on
        // the POI marker's info window opens the POI's sheet.
        back.binding.trackingNav.findViewById<View>(R.id.race_detail)!!.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.race_detail }
        val sheet = AppStart.navHost(main).childFragmentManager.fragments.filterIsInstance<JalnoRexBottomSheetFragment>().first()
        AppStart.idleUntil { sheet.view != null && "Refreshments" in AppStart.texts(sheet.requireView()) }
        (sheet.requireDialog() as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        val poi = { back.map!!.markers.firstOrNull { it.tag is nu.veldezo.event_core.data.model.Poi } }
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.tracking && poi() != null }
        back.map!!.onInfoWindowClickListener.onInfoWindowClick(poi()!!)
        AppStart.idleUntil { "Water station" in AppStart.texts(back.binding.poiBottomSheet.rootView) }
        val poiSheet = AppStart.texts(back.binding.poiBottomSheet.rootView)
        AppStart.png(main, "tracking-map-poi")
        assertTrue("the POI and its Navigate: $poiSheet", poiSheet.containsAll(listOf("Water station", "George St", "Navigate")))
        back.binding.poiBottomSheet.rootView.findViewById<View>(R.id.navigateTo)!!.performClick()
        val navigate = shadowOf(main).nextStartedActivity
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=-33.865,151.21", navigate?.data.toString())

        // The map options: the sheet's map types, details and camera modes; Satellite makes the map a satellite map.
        back.binding.mapOptionsButton.performClick()
        AppStart.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && "Satellite" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        val options = ShadowDialog.getLatestDialog()
        AppStart.png(options.window!!.decorView, "tracking-map-options")
        println("TrackingJobTest: map options ${texts(options.window!!.decorView)}")
        assertTrue(texts(options.window!!.decorView).containsAll(listOf("Map type", "Standard", "Satellite", "Traffic", "Camera", "Top down")))
        click(options.window!!.decorView, "Satellite")
        AppStart.idleUntil { !options.isShowing }
        assertEquals("satellite map", 2, back.map!!.mapType)

        // Traffic switches the map's traffic layer on.
        back.binding.mapOptionsButton.performClick()
        AppStart.idleUntil { ShadowDialog.getLatestDialog() !== options && ShadowDialog.getLatestDialog()?.isShowing == true }
        val details = ShadowDialog.getLatestDialog()
        click(details.window!!.decorView, "Traffic")
        AppStart.idleUntil { !details.isShowing }
        assertTrue("traffic shown", back.map!!.isTrafficEnabled)

        // My location: the camera goes to where she is.
        FusedLocationProviderClient.deliver(Location("gps").apply { latitude = -33.87; longitude = 151.22 })
        back.binding.myLocation.performClick()
        AppStart.idleUntil { back.map!!.cameraPosition.target.latitude == -33.87 }
        assertEquals(151.22, back.map!!.cameraPosition.target.longitude, 1e-9)

        // GPS opens the device's location settings.
        back.binding.enableGpsButton.performClick()
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(main).nextStartedActivity?.action)

        // Force stop asks first; Finish switches her GPS tracking off.
        back.binding.forceStopButton.performClick()
        AppStart.idleUntil { ShadowDialog.getLatestDialog() !== details && ShadowDialog.getLatestDialog()?.isShowing == true }
        val stop = ShadowDialog.getLatestDialog().window!!.decorView
        AppStart.png(stop, "tracking-map-stop")
        assertTrue(AppStart.texts(stop).containsAll(listOf("Stop GPS tracking?", "Finish")))
        stop.findViewById<View>(R.id.positive_text_view)!!.performClick()
        AppStart.idleUntil { api.received.any { it.method == "PATCH" && it.path == "/v1/events/183/participants/42" } }
        assertTrue("GPS tracking off: ${api.received.map { it.method + " " + it.path + " " + it.body }}",
            api.received.any { it.method == "PATCH" && it.path == "/v1/events/183/participants/42" && it.body.contains("gps_enabled") })
    }

    /**
     * A follower who is not signed in, on a new device (the followed athletes load when the map
     * opens), with weather: the map shows a card for each followed athlete (Ilse, not started,
     * then Bram, racing for 30 minutes on the GPS race with his last passing at the 10K loop, and
     * Noor, whose pace since the start has taken her to the 10K loop, where athletes wait) and
     * the weather card; picking Bram's marker shows his card with his distance from the start,
     * Noor's hers, waiting at the 10K; his GPS ping, sent after the map opened, moves his marker;
     * the elevation button closes the elevation page and opens it again on the race's profile with
     * the athletes on it from their passings (before his ping); the weather card's tap opens the
     * current weather.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun followersMapShowsTheFollowedAthletesAndTheirPings() {
        val start = java.time.ZonedDateTime.now().minusMinutes(30).withNano(0).toOffsetDateTime()
        val gpsRace = """{"id":7,"name":"Half Marathon","start":"$start","distance":21000.0,"state":"during","sport":"running","start_type":"guntime","route":null,"has_gps_timelines":true}"""
        val bram = athlete(72, "Bram", true).replace("2030-09-20T07:00:00+10:00", "$start").replace(""""state":"before"""", """"state":"during"""")
            .replace(""""race":null""", """"race":$gpsRace""")
            .replace("""last_passing":null""", """last_passing":{"distance_from_start":10500.0,"passing_time":"${start.plusMinutes(25)}","delayed_time":null}""")
            .replace(""""speed":0.0""", """"speed":3.5""")
        val noor = bram.replace(""""id":72""", """"id":73""").replace("1072", "1073").replace("Bram", "Noor").replace(""""speed":3.5""", """"speed":6.0""")
            .replace(""""distance_from_start":10500.0,"passing_time":"${start.plusMinutes(25)}""", """"distance_from_start":0.0,"passing_time":"$start""")
        val ilse = athlete(71, "Ilse", true)
        val passing = """[{"id":9001,"participant":$bram,"passing_time":"${start.plusMinutes(25)}","speed":3.5,"timeline":{"id":2,"name":"10K",""" +
            """"type":"split","latitude":-33.87,"longitude":151.22,"path_index":1,"distance_from_start":10500.0},"timeline_name":"10K","race_id":7,""" +
            """"distance_from_start":10500.0,"lap":1,"delayed_time":null},{"id":9002,"participant":$noor,"passing_time":"$start","speed":6.0,""" +
            """"timeline":{"id":1,"name":"Start","type":"start","latitude":-33.86,"longitude":151.20,"path_index":0},"timeline_name":"Start","race_id":7,""" +
            """"distance_from_start":0.0,"lap":1,"delayed_time":null}]"""
        // Athletes wait at the 10K loop; the race's elevation profile, as the elevation function gives it.
        val waitRace = race.replace(""""path_index":1,""", """"path_index":1,"should_wait":true,""")
        val profile = """{"message":"ok","count":3,"data":[{"elevation":12.0,"location":{"lat":-33.86,"lng":151.20}},""" +
            """{"elevation":40.0,"location":{"lat":-33.87,"lng":151.22}},{"elevation":18.0,"location":{"lat":-33.88,"lng":151.24}}]}"""
        api("live_tracking", "weather", routes = mapOf(
            "GET events/183/following" to page(ilse, bram, noor), "GET events/183/following/passings/last" to passing,
            "GET weather/-33.86/151.21" to ApiStandIn.weatherNow, "GET events/183/races" to "[$waitRace]", "GET events/183/races/7" to waitRace,
        )).use { api ->
            app.app.component.BaseUrls.weather = api.url + "weather/"
            api.supabase.putFunctionReply("fetch-elevation-data", profile)
            val main = AppStart.launch(api)
            // The start follows the pings of no one yet (nothing is followed on the device).
            AppStart.idleUntil { api.supabase.subscribers("gps_pings") == 1 }
            val map = openMap(main)
            val b = map.binding
            val marker = { map.map?.markers?.firstOrNull { (it.tag as? nu.veldezo.event_core.data.model.Participant)?.id == 72L } }
            // Bram's marker at his last passing (10K), Ilse's card first and the weather card.
            AppStart.idleUntil { marker()?.position?.latitude == -33.87 && "Ilse" in texts(b.viewPager).joinToString() && "55%" in texts(b.weatherInfoCard) }
            AppStart.png(main, "tracking-map-cards")
            println("TrackingJobTest: cards ${texts(b.viewPager)} weather ${texts(b.weatherInfoCard)} supabase ${api.supabase.subscribers("gps_pings")}")
            assertTrue("Ilse's card: ${texts(b.viewPager)}", b.viewPager.isShown && b.viewPager.height > 0 && texts(b.viewPager).any { "Ilse Runner" in it })
            assertTrue("the weather card: ${texts(b.weatherInfoCard)}", b.weatherInfoCard.isShown && b.weatherInfoCard.height > 0 &&
                texts(b.weatherInfoCard).containsAll(listOf("Clear", "55%")))
            assertEquals(151.22, marker()!!.position.longitude, 1e-9)

            // Bram picked on the map: his card shows his distance from the start (10.5 km and 3.5 m/s since: 7.2 mi), Noor's shows her waiting (10.5 km: 6.52 mi).
            map.map!!.onInfoWindowClickListener.onInfoWindowClick(marker()!!)
            AppStart.idleUntil { texts(b.viewPager).any { "Bram Runner" in it } }
            assertTrue("Bram's card: ${texts(b.viewPager)}", texts(b.viewPager).any { "Bram Runner" in it } && texts(b.viewPager).none { "Ilse" in it })
            assertTrue("Bram's distance: ${texts(b.viewPager)}", texts(b.viewPager).any { Regex("Racing, 7\\.[1-4]\\d,").containsMatchIn(it) })
            val noorMarker = { map.map?.markers?.firstOrNull { (it.tag as? nu.veldezo.event_core.data.model.Participant)?.id == 73L } }
            AppStart.idleUntil { noorMarker() != null }
            map.map!!.onInfoWindowClickListener.onInfoWindowClick(noorMarker()!!)
            AppStart.idleUntil { texts(b.viewPager).any { "Noor Runner" in it } }
            AppStart.png(main, "tracking-map-waiting")
            assertTrue("Noor waits: ${texts(b.viewPager)}", texts(b.viewPager).contains("Waiting at 6.52 mi"))

            // The elevation page (open from the start, the last page) goes with the elevation button and comes back on the profile with the athletes
            // from their passings (no GPS ping yet).
            val elevation = listOf("IR", "BR", "NR")
            AppStart.idleUntil { map.viewModel.elevationPoints.value.size == 3 }
            b.elevationButton.performClick()
            AppStart.idleUntil { !map.viewModel.showElevation.value }
            b.elevationButton.performClick()
            AppStart.idleUntil { texts(b.viewPager).containsAll(elevation) }
            AppStart.png(main, "tracking-map-elevation")
            assertEquals(listOf(12f, 40f, 18f), map.viewModel.elevationPoints.value)
            assertTrue("the elevation page: ${texts(b.viewPager)}", texts(b.viewPager).containsAll(elevation) && texts(b.viewPager).none { "Runner" in it })

            // His GPS ping (row 72, sent now) moves his marker; the start's subscription of the empty list has ended.
            api.supabase.insert("gps_pings", org.json.JSONObject("""{"id":72,"user_id":"runner-72","latitude":-33.875,"longitude":151.23,"speed":3.5,""" +
                """"timestamp":"${java.time.OffsetDateTime.now().withNano(0)}","distance_from_start":11200.0,"participant":$bram}"""))
            AppStart.idleUntil { marker()?.position?.latitude == -33.875 }
            AppStart.png(main, "tracking-map-ping")
            assertEquals(-33.875, marker()!!.position.latitude, 1e-9)
            assertEquals(151.23, marker()!!.position.longitude, 1e-9)
            assertEquals("one gps_pings subscription", 1, api.supabase.subscribers("gps_pings"))

            click(b.viewPager, "NR")
            AppStart.idleUntil { texts(b.viewPager).any { "Noor Runner" in it } }
            assertEquals(73L, map.viewModel.selectedParticipantId.value)

            // The weather card's tap opens the current weather.
            click(b.weatherInfoCard, "Clear")
            val nav = AppStart.navHost(main).navController
            AppStart.idleUntil { nav.currentDestination?.id == R.id.weatherForecastBottomSheet }
            assertEquals(R.id.weatherForecastBottomSheet, nav.currentDestination?.id)
            assertTrue("now", nav.currentBackStackEntry!!.arguments!!.getBoolean("isNow"))
        }
    }

    /** The Tracking tab: the tracking intro (once per event) shows the event's tracking image over the map; back closes it. */
    private fun openMap(main: androidx.fragment.app.FragmentActivity): TrackingMapFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tracking
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { AppStart.screen(main) is TrackingMapFragment }
        return AppStart.screen(main) as TrackingMapFragment
    }

    /** The texts of the Compose content under [view]. */
    private fun texts(view: View): List<String> = nodes(view).flatMap { node ->
        if (SemanticsProperties.Text in node.config) node.config[SemanticsProperties.Text].map { it.text } else emptyList()
    }

    /** Taps the Compose node under [view] whose own texts hold [text]. */
    private fun click(view: View, text: String) {
        val nodes = nodes(view)
        val target = nodes.filter { SemanticsActions.OnClick in it.config }.first { node -> text in texts(node) }
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(node: SemanticsNode): List<String> = (listOf(node) + node.children.flatMap { listOf(it) + it.children }).flatMap { n ->
        if (SemanticsProperties.Text in n.config) n.config[SemanticsProperties.Text].map { it.text } else emptyList()
    }

    private fun nodes(view: View) = AppStart.semanticsNodes(view)

    /** The route map's race, then the race picked in its Race list (a second race, 8, beside 7). */
    @Test
    fun routeTabShowsTheCourseOfTheRace() = api("show_routes").use { api ->
        api.put("GET events/183/races", "[$race,${race.replace("\"id\":7,", "\"id\":8,").replace("Half Marathon", "10K Run")}]")
        val main = tab(api, R.id.route)
        val screen = AppStart.screen(main)
        assertTrue("route map shown: $screen", screen is RouteMapFragment)
        val route = screen as RouteMapFragment
        AppStart.idleUntil { route.viewModel.selectedRace.value != null }
        println("TrackingJobTest: route texts ${AppStart.texts(route.requireView())}")
        assertEquals(7L, route.viewModel.selectedRace.value?.id)
        route.binding.raceButton.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.race_list }
        assertEquals(7L, AppStart.navHost(main).navController.currentBackStackEntry!!.arguments!!.getLong("selectedRaceId"))
        val list = AppStart.navHost(main).childFragmentManager.fragments.last().requireView()
        AppStart.idleUntil { AppStart.texts(list).any { it.startsWith("10K Run") } }
        println("TrackingJobTest: race list texts ${AppStart.texts(list)}")
        fun find(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text.startsWith("10K Run")) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(list)!!
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()
        AppStart.idleUntil { AppStart.screen(main) === route && route.viewModel.selectedRace.value?.id == 8L }
        assertEquals("the picked race is the route's", 8L, route.viewModel.selectedRace.value?.id)
    }

    @Test
    fun routeMapPoiButtonOpensTheRaceDetailWithItsPois() = api("show_routes").use { api ->
        val main = tab(api, R.id.route)
        val route = AppStart.screen(main) as RouteMapFragment
        AppStart.idleUntil { route.viewModel.selectedRace.value != null }
        route.binding.poiButton.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.race_detail }
        val sheet = AppStart.navHost(main).childFragmentManager.fragments.filterIsInstance<JalnoRexBottomSheetFragment>().firstOrNull()
        assertTrue("race detail shown", sheet != null)
        AppStart.idleUntil { AppStart.texts(sheet!!.requireView()).contains("Refreshments") }
        val texts = AppStart.texts(sheet!!.requireView())
        println("TrackingJobTest: race detail texts $texts calls ${api.received.joinToString { it.method + " " + it.path }}")
        assertTrue("the race's markers are asked", api.received.any { it.path == "/v1/events/183/races/7/markers" })
        assertTrue("the race's POI group is listed: $texts", texts.contains("Refreshments"))
    }

    /**
     * The route map with weather: the race's marker opens its ticker (the race, the place of its
     * start and its distance) until closed; a POI of the race (its detail lists them) opens in the
     * route sheet, whose Navigate gives the directions to it; the weather card shows the current
     * weather and its tap opens the forecast.
     */
    @Test
    @Config(shadows = [SydneyGeocoder::class], qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun routeMapShowsTheRaceTickerAPoisDirectionsAndTheWeather() = api("show_routes", "weather", routes = mapOf("GET weather/-33.86/151.21" to ApiStandIn.weatherNow)).use { api ->
        app.app.component.BaseUrls.weather = api.url + "weather/"
        val main = tab(api, R.id.route)
        val route = AppStart.screen(main) as RouteMapFragment
        val b = route.binding
        val marker = { type: Class<*> -> route.googleMap?.markers?.firstOrNull { type.isInstance(it.tag) } }
        AppStart.idleUntil { marker(nu.veldezo.event_core.data.model.Race::class.java) != null && "55%" in texts(b.weatherComposeView) }
        route.googleMap!!.clickMarker(marker(nu.veldezo.event_core.data.model.Race::class.java)!!)
        AppStart.idleUntil { "Half Marathon" in texts(b.overlayComposeView) }
        println("TrackingJobTest: route ticker ${texts(b.overlayComposeView)} weather ${texts(b.weatherComposeView)}")
        AppStart.png(main, "route-map-ticker")
        assertTrue("the ticker: ${texts(b.overlayComposeView)}", texts(b.overlayComposeView).containsAll(listOf("Half Marathon", "Sydney · 13.05 mi")))
        click(b.overlayComposeView, "✕")
        AppStart.idleUntil { texts(b.overlayComposeView).isEmpty() }
        assertEquals("closed", emptyList<String>(), texts(b.overlayComposeView))

        b.poiButton.performClick()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.race_detail }
        val sheet = AppStart.navHost(main).childFragmentManager.fragments.filterIsInstance<JalnoRexBottomSheetFragment>().first()
        AppStart.idleUntil { sheet.view != null && "Refreshments" in AppStart.texts(sheet.requireView()) }
        (sheet.requireDialog() as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { AppStart.navHost(main).navController.currentDestination?.id == R.id.route && marker(nu.veldezo.event_core.data.model.Poi::class.java) != null }
        route.googleMap!!.clickMarker(marker(nu.veldezo.event_core.data.model.Poi::class.java)!!)
        AppStart.idleUntil { "Water station" in AppStart.texts(b.routeSheet.rootView) }
        AppStart.png(main, "route-map-poi")
        assertTrue("the POI and its Navigate: ${AppStart.texts(b.routeSheet.rootView)}", AppStart.texts(b.routeSheet.rootView).containsAll(listOf("Water station", "George St", "Navigate")))
        b.routeSheet.rootView.findViewById<View>(R.id.navigateTo)!!.performClick()
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=-33.865,151.21", shadowOf(main).nextStartedActivity?.data.toString())

        assertTrue("the weather card: ${texts(b.weatherComposeView)}", texts(b.weatherComposeView).containsAll(listOf("Clear", "55%")))
        click(b.weatherComposeView, "Clear")
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.weatherForecastBottomSheet }
        assertEquals(R.id.weatherForecastBottomSheet, nav.currentDestination?.id)
        assertTrue("now", nav.currentBackStackEntry!!.arguments!!.getBoolean("isNow"))
    }

    /** Explore's race card: a tap on its race row opens the race's timetable (a tall phone, so the list below the chart and map has room); live tracking on. */
    @Test
    @Config(qualifiers = "w411dp-h1200dp")
    fun exploreRaceOpensItsTimetable() = api("rankings", "live_tracking").use { api ->
        val main = AppStart.launch(api)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.explore
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.explore.ExploreFragment }
        val explore = AppStart.screen(main) as nu.veldezo.event_core.feature.explore.ExploreFragment
        // Explore's race load asks the event's races again after clearing the stored ones; the card shows the race.
        val races = explore.binding.raceRecycler
        AppStart.idleUntil { explore.binding.raceCard.isShown && "Half Marathon" in AppStart.texts(races) }
        assertTrue("the races are asked: ${api.received.map { it.path }}", api.received.any { it.path.startsWith("/v1/events/183/races?include=route") })
        races.getChildAt(0).performClick()
        AppStart.idleUntil { AppStart.screen(main) is TimetableFragment }
        val screen = AppStart.screen(main)
        assertTrue("timetable shown: $screen", screen is TimetableFragment)
        // The race's name and date head the timetable
        val header = (screen as TimetableFragment).binding
        AppStart.idleUntil { header.raceName.text.isNotEmpty() }
        assertEquals("Half Marathon", header.raceName.text.toString())
        assertTrue("the race's date: ${header.raceDate.text}", header.raceDate.text.isNotEmpty())
        val list = screen!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timetableList)!!
        AppStart.idleUntil { AppStart.texts(list).isNotEmpty() }
        val titles = (list.adapter as app.dispatch3.TimetableAdapter).currentList.map { it.title }
        val texts = AppStart.texts(list)
        println("TrackingJobTest: timetable items $titles texts $texts list ${list.width}x${list.height} rows ${list.childCount}")
        assertTrue("the start and the split's estimated arrival: $titles", titles.size >= 2 && titles[1] == "10K")
        assertTrue("the rows are shown: $texts", texts.contains(titles[0]))
    }
}

/** The device's geocoder: the race's start lies in Sydney. */
@org.robolectric.annotation.Implements(android.location.Geocoder::class)
class SydneyGeocoder {
    @org.robolectric.annotation.Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: android.location.Geocoder.GeocodeListener) {
        listener.onGeocode(listOf(android.location.Address(java.util.Locale.US).apply { locality = "Sydney" }))
    }
}
