package nu.veldezo.event_core.feature.tracking

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * P6's jobs from the app's start: the live tracking tab (37), the route map of a route-only event
 * (38), the race detail sheet it opens (39), the timetable from explore (40).
 */
@RunWith(RobolectricTestRunner::class)
class TrackingJobTest {

    private val race = """{"id":7,"name":"Half Marathon","start":"2026-09-20T07:00:00+10:00","distance":21000.0,
        "state":"before","sport":"running","start_type":"guntime","average_speed":3.5,
        "route":{"type":"FeatureCollection","features":[{"type":"Feature","properties":{},
          "geometry":{"type":"LineString","coordinates":[[151.20,-33.86],[151.22,-33.87],[151.24,-33.88]]}}]},
        "timelines":[{"id":1,"name":"Start","type":"start","latitude":-33.86,"longitude":151.20,"path_index":0},
          {"id":2,"name":"10K","type":"split","latitude":-33.87,"longitude":151.22,"path_index":1,"distance_from_start":10500.0},
          {"id":3,"name":"Finish","type":"finish","latitude":-33.88,"longitude":151.24,"path_index":2,"distance_from_start":21000.0}]}"""

    private val pois = """[{"name":"Water station","icon":"drinks","group":"Refreshments","address":"George St",
        "latitude":-33.865,"longitude":151.21,"distance_on_track":5000.0}]"""

    private fun api(vararg features: String) = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", state = "during", features = features.toList())),
        routes = mapOf(
            "GET events/183/timeline" to ApiStandIn.emptyTimeline(183),
            "GET events/183/races" to "[$race]",
            "GET events/183/races/7" to race,
            "GET events/183/races/7/markers" to pois,
        ),
    )

    private fun tab(api: ApiStandIn, item: Int) = AppStart.launch(api).also { main ->
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = item
        AppStart.idleUntil { AppStart.screen(main)?.let { it.javaClass.simpleName.contains(if (item == R.id.tracking) "TrackingMap" else "RouteMap") } == true }
    }

    @Test
    fun trackingTabShowsTheLiveMapOfTheRace() = api("live_tracking", "rankings").use { api ->
        val main = tab(api, R.id.tracking)
        // The tracking intro (once per event) shows the event's tracking image over the map; back closes it.
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { AppStart.screen(main) is TrackingMapFragment }
        val screen = AppStart.screen(main)
        assertTrue("tracking map shown: $screen", screen is TrackingMapFragment)
        val map = screen as TrackingMapFragment
        AppStart.idleUntil { map.viewModel.selectedRace.value != null }
        println("TrackingJobTest: tracking calls ${api.received.joinToString { it.method + " " + it.path }} texts ${AppStart.texts(map.requireView())}")
        assertTrue("the races are asked of the API", api.received.any { it.path.startsWith("/v1/events/183/races?include=route") })
        assertEquals("the first race is the map's race", 7L, map.viewModel.selectedRace.value?.id)
    }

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
        val list = screen!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timetableList)!!
        AppStart.idleUntil { AppStart.texts(list).isNotEmpty() }
        val titles = (list.adapter as app.dispatch3.TimetableAdapter).currentList.map { it.title }
        val texts = AppStart.texts(list)
        println("TrackingJobTest: timetable items $titles texts $texts list ${list.width}x${list.height} rows ${list.childCount}")
        assertTrue("the start and the split's estimated arrival: $titles", titles.size >= 2 && titles[1] == "10K")
        assertTrue("the rows are shown: $texts", texts.contains(titles[0]))
    }
}
