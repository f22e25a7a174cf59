/*
 * Drives the whole app, launched through AppStart against an ApiStandIn holding three events and
 * canned routes, through event discovery. It covers the overview, the switcher, search, the events
 * map and its filter sheet, saved events, the detail sheet and the country picker. Each test
 * clicks views as a user would and waits with AppStart.idleUntil for the screen or text it
 * expects. It then checks the navigation destination, the request paths ApiStandIn received and
 * the texts shown. find and tap are shared by the tests to locate visible text and deliver clicks
 * to the view that listens.
 */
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

    /**
     * Both event strings are reused in the overview, the pages and the event map, so ids 501 and
     * 502 match across every route; only the marathon is given the "during" state.
     */
    private val marathon = ApiStandIn.event(501, "City Marathon", state = "during")
    private val swim = ApiStandIn.event(502, "Harbour Swim")

    /**
     * The marathon sits in today and the swim in upcoming, so "City Marathon" appearing means the
     * today section was drawn.
     */
    private val overview = """{"id":0,"sports":[{"key":"running","count":2}],
        "today":{"category":"today","count":1,"items":[$marathon]},
        "upcoming":{"category":"upcoming","count":1,"items":[$swim]},
        "finished":{"category":"finished","count":0,"items":[]},
        "countries":[{"country":"NL","count":3}]}"""

    /**
     * A test's own routes are added last, and Map plus keeps the right-hand value, so a key such
     * as "GET events" given by a test replaces the default page. Event 183 is the only one with
     * rankings and profile features.
     */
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
        // Event 999 is not among the events handed to ApiStandIn, which is what makes the start
        // fall back.
        val main = AppStart.launch(api, eventId = 999)
        val screen = AppStart.screen(main)
        assertTrue("first screen: $screen", screen is EventsOverviewFragment)
        // The wait is for the overview's data and not just its fragment, so callers can tap an
        // event at once.
        AppStart.idleUntil { AppStart.texts(screen!!.requireView()).contains("City Marathon") }
        return main
    }

    /**
     * Depth-first search in child order, returning the first view that matches. A view that isn't
     * VISIBLE is skipped together with its whole subtree, since its children can't be seen either.
     */
    private fun find(view: View, done: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (done(view)) return view
        // The first child subtree that yields a match ends the search; later siblings are not
        // visited.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), done)?.let { return it }
        return null
    }

    /** Taps the text [text] as a user does: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
        assertTrue("'$text' is shown: ${AppStart.texts(root)}", view != null)
        // Climbs from the text view to the nearest ancestor with a click listener, where a tap
        // would be handled. If no view up to the root listens, view ends null and the next
        // assertion fails.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("'$text' takes a tap", view != null)
        view!!.performClick()
    }

    private fun screenIs(main: FragmentActivity, type: Class<out Fragment>): Fragment? {
        AppStart.idleUntil { type.isInstance(AppStart.screen(main)) }
        // takeIf returns null when the wait ended with a different screen shown, so callers can
        // assert with a message of their own.
        return AppStart.screen(main)?.takeIf { type.isInstance(it) }
    }

    /**
     * This is null while the nav controller has no current destination.
     */
    private fun destination(main: FragmentActivity) = AppStart.navHost(main).navController.currentDestination?.id

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun job12_overviewShowsTheEventsOfTheOverview() = api().use { api ->
        val main = startAtOverview(api)
        val texts = AppStart.texts(AppStart.screen(main)!!.requireView())
        println("EventDiscoveryJobTest overview: $texts")
        // The fall-back start lands on the events_overview destination.
        assertEquals(R.id.events_overview, destination(main))
        // The overview body was requested at its v1 path; received keeps each request's path with
        // its query.
        assertTrue(api.received.any { it.path == "/v1/events/overview" })
        assertTrue(texts.containsAll(listOf("Today", "City Marathon")))
        // The event's logo in the Today row opens the event too (its row keeps its scroll state).
        AppStart.png(main, "events-overview")
        // The search returns the first visible view with the logo id in tree order, which here is
        // the today row's event.
        val logo = find(AppStart.screen(main)!!.requireView()) { it.id == R.id.logo }
        assertTrue("the Today row shows its event's logo", logo != null)
        logo!!.performClick()
        // A logo tap opens the detail sheet destination, the same one a tap on the event name
        // opens.
        AppStart.idleUntil { destination(main) == R.id.eventDetailBottomSheetFragment }
        assertEquals(R.id.eventDetailBottomSheetFragment, destination(main))
    }

    @Test
    fun job13_switchEventFromTheTimelineOpensThePickedEvent() = api(mapOf("GET events/501/timeline" to
        """{"id":501,"pagination":null,"header":[],"shortcuts":[],"updates":[{"type":"general","id":640,"image_url":null,""" +
            """"title":"Corral B opens at 6","subtitle":"Bring your bib","sponsored":false,"published_from":"2026-09-19T10:00:00+10:00"}]}""",
    )).use { api ->
        val main = AppStart.launch(api, onboarded = nu.veldezo.event_core.data.model.OnboardingPart.First)
        // The rankings and explore tabs first, then back to the timeline (their back stacks are kept).
        val tabs = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)!!
        // Each tab click waits for its own destination before the next, so the timeline is reached
        // again after two other tabs.
        for (tab in listOf(R.id.ranking_list, R.id.explore, R.id.timeline)) {
            tabs.findViewById<View>(tab)!!.performClick()
            AppStart.idleUntil { destination(main) == tab }
        }
        val timeline = AppStart.screen(main)!!
        // The timeline's switch button opens the events list, the event switcher.
        timeline.requireView().findViewById<View>(R.id.eventSwitchButton)!!.performClick()
        val list = screenIs(main, nu.veldezo.event_core.feature.events_list.EventsListFragment::class.java)
        assertTrue("the event switcher opens: ${AppStart.screen(main)}", list != null)
        // The list fills from the "GET events" page asynchronously; the wait makes sure the tap
        // below finds the marathon.
        AppStart.idleUntil { AppStart.texts(list!!.requireView()).contains("City Marathon") }
        println("EventDiscoveryJobTest events list: ${AppStart.texts(list!!.requireView())}")
        tap(list.requireView(), "City Marathon")
        // The wait also requires the events list to have left the screen, so the timeline checks
        // below don't run against a stale screen.
        AppStart.idleUntil { destination(main) == R.id.timeline && AppStart.screen(main) !== list }
        assertEquals(R.id.timeline, destination(main))
        // The new timeline entry carries the picked id, 501, under event_id.
        assertEquals(501L, AppStart.navHost(main).navController.currentBackStackEntry?.arguments?.getLong("event_id"))
        val picked = AppStart.screen(main)!!
        // This text comes only from the route this test adds for events/501/timeline, so seeing it
        // proves the picked event's timeline loaded.
        AppStart.idleUntil { AppStart.texts(picked.requireView()).contains("Corral B opens at 6") }
        assertTrue("the picked event's timeline was asked for", api.received.any { it.path.startsWith("/v1/events/501/timeline") })
        assertTrue(AppStart.texts(picked.requireView()).contains("Corral B opens at 6"))
        // The picked event has no rankings or profile: its bottom bar has the timeline and explore tabs only.
        assertEquals(listOf("Timeline", "Explore"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
    }

    /**
     * Search reads the "GET events/search" route, which this test gives a page holding only the
     * swim.
     */
    @Test
    fun job14_searchAsksTheApiForTheQuery() = api(mapOf("GET events/search" to pageOf(swim))).use { api ->
        val main = startAtOverview(api)
        AppStart.screen(main)!!.requireView().findViewById<View>(R.id.searchButton)!!.performClick()
        val search = screenIs(main, nu.veldezo.event_core.feature.events_search.SearchEventsFragment::class.java)
        assertTrue("search opens: ${AppStart.screen(main)}", search != null)
        // The search is sent some time after the text changes; advancing the main looper's clock
        // by 400 ms lets a delay up to that length expire.
        search!!.requireView().findViewById<TextView>(R.id.searchEditText)!!.text = "harb"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        AppStart.idleUntil { api.received.any { it.path.startsWith("/v1/events/search") } && AppStart.texts(search.requireView()).contains("Harbour Swim") }
        println("EventDiscoveryJobTest search: ${api.received.map { it.path }} ${AppStart.texts(search.requireView())}")
        // The exact path shows the query is sent as q=harb with no other parameters.
        assertTrue(api.received.any { it.path == "/v1/events/search?q=harb" })
        assertTrue(AppStart.texts(search.requireView()).contains("Harbour Swim"))
    }

    /**
     * Both events are given all_sports, and the swim's latitude is moved from -33.86 to -33.85 so
     * the two pins differ. replace leaves a body unchanged when its text isn't found, so these
     * edits depend on the exact form ApiStandIn.event writes.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun job15_aSectionHeaderOpensTheEventsMap() = api(mapOf("GET events" to pageOf(
        marathon.replace("\"features\"", "\"all_sports\":[\"running\"],\"features\""),
        swim.replace("\"latitude\":-33.86", "\"latitude\":-33.85").replace("\"features\"", "\"all_sports\":[\"swimming\"],\"features\""),
    ))).use { api ->
        val main = startAtOverview(api)
        // Tapping the today header's text routes the click to its listening ancestor, which opens
        // the events map.
        tap(AppStart.screen(main)!!.requireView(), main.getString(R.string.events_overview_header_today))
        val map = screenIs(main, nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment::class.java)
        assertTrue("the events map opens: ${AppStart.screen(main)}", map != null)
        // "2 results" matches the two events in this test's "GET events" page.
        AppStart.idleUntil { AppStart.texts(map!!.requireView()).contains("2 results") }
        println("EventDiscoveryJobTest map: ${api.received.map { it.path }} ${AppStart.texts(map!!.requireView())}")
        // The map's list request goes to /v1/events with a filters query.
        assertTrue(api.received.any { it.path.startsWith("/v1/events?") && it.path.contains("filters") })
        assertTrue(AppStart.texts(map.requireView()).contains("2 results"))
        // The map holds a pin for each event listed, at its place.
        AppStart.idleUntil { (map as nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment).map?.markers?.size == 2 }
        val pins = (map as nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment).map!!.markers
        // Each marker's tag holds its Event. Latitudes -33.86 and -33.85, in list order, show that
        // each pin sits at its own event's place.
        assertEquals(listOf("City Marathon" to -33.86, "Harbour Swim" to -33.85), pins.map { (it.tag as nu.veldezo.event_core.data.model.Event).name to it.position.latitude })
        AppStart.png(main, "events-filter-map")
    }

    @Test
    fun job15_theMapsFilterButtonOpensTheFilterSheetWithItsCount() = api().use { api ->
        val main = startAtOverview(api)
        tap(AppStart.screen(main)!!.requireView(), main.getString(R.string.events_overview_header_today))
        val map = screenIs(main, nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment::class.java)!!
        AppStart.idleUntil { AppStart.texts(map.requireView()).contains("2 results") }
        // The view with id frame is clicked as the map's filter button.
        map.requireView().findViewById<View>(R.id.frame)!!.performClick()
        AppStart.idleUntil { destination(main) == R.id.eventFilterBottomSheetFragment }
        // The filter sheet is a dialog destination, so it is looked up among the nav host's child
        // fragments instead of through AppStart.screen.
        val sheet = AppStart.navHost(main).childFragmentManager.fragments
            .filterIsInstance<nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment>().firstOrNull()
        assertTrue("the filter sheet opens: ${destination(main)}", sheet != null)
        // resultCount stays null until the sheet's count is known; 2 matches the two events of the
        // default "GET events" page.
        AppStart.idleUntil { sheet!!.viewModel.resultCount.value != null }
        println("EventDiscoveryJobTest filter: ${AppStart.texts(sheet!!.requireView())}")
        assertEquals(2, sheet.viewModel.resultCount.value)
    }

    @Test
    fun job16_savedEventsShowsTheFavourites() = api(mapOf("GET events/favorites" to pageOf(swim))).use { api ->
        val main = startAtOverview(api)
        // Saved events is reached by navigating straight to its destination id, without a view
        // tap.
        AppStart.navHost(main).navController.navigate(R.id.saved_events)
        val saved = screenIs(main, nu.veldezo.event_core.feature.saved_events.SavedEventsFragment::class.java)
        assertTrue("saved events opens: ${AppStart.screen(main)}", saved != null)
        AppStart.idleUntil { AppStart.texts(saved!!.requireView()).contains("Harbour Swim") }
        println("EventDiscoveryJobTest saved: ${api.received.map { it.path }} ${AppStart.texts(saved!!.requireView())}")
        assertTrue(AppStart.texts(saved.requireView()).contains("Harbour Swim"))
    }

    /** A race of the City Marathon with its route (its course starts at -33.87, 151.2). */
    private val marathonRace = """{"id":9,"name":"Full Marathon","start":"2026-09-20T07:00:00+10:00","distance":42195.0,
        "state":"before","sport":"running","start_type":"guntime","route":{"type":"FeatureCollection","features":[{"type":"Feature",
        "properties":{},"geometry":{"type":"LineString","coordinates":[[151.20,-33.87],[151.25,-33.89]]}}]},"timelines":[]}"""

    /**
     * The detail route adds a description, a website and an application store link to the marathon
     * by string replacement, and "GET events/501/races" returns the race with its route.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // the whole sheet in its PNG
    fun job17_tappingAnEventOpensItsDetailSheet() = api(mapOf(
        "GET events/501" to marathon.replace("\"description\":null", "\"description\":\"Forty-two kilometres round the harbour\"")
            .replace("\"website\":null", "\"website\":\"https://citymarathon.example\"")
            .replace("\"application\":null", "\"application\":{\"id\":7,\"link_store_android\":\"https://store.example/citymarathon\"}"),
        "GET events/501/races" to "[$marathonRace]",
    )).use { api ->
        val main = startAtOverview(api)
        // Tapping the event's name in the overview opens the detail sheet, not the event itself.
        tap(AppStart.screen(main)!!.requireView(), "City Marathon")
        AppStart.idleUntil { destination(main) == R.id.eventDetailBottomSheetFragment }
        assertEquals(R.id.eventDetailBottomSheetFragment, destination(main))
        // single() fails if the nav host holds no detail sheet or more than one.
        val sheet = AppStart.navHost(main).childFragmentManager.fragments
            .filterIsInstance<nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment>().single()
        // sheet.view is checked first because the dialog's view may not exist yet when the
        // destination changes.
        AppStart.idleUntil { sheet.view != null && AppStart.texts(sheet.requireView()).contains("City Marathon") }
        println("EventDiscoveryJobTest detail: ${api.received.map { it.path }} ${AppStart.texts(sheet.requireView())}")
        // The detail is requested with an include query.
        assertTrue(api.received.any { it.path.startsWith("/v1/events/501?include=") })
        assertTrue(AppStart.texts(sheet.requireView()).contains("City Marathon"))
        // The sheet shows the event's date, location and description, and the race's pins on its map.
        AppStart.idleUntil { "Forty-two kilometres round the harbour" in AppStart.texts(sheet.requireView()) && sheet.googleMap?.markers?.isNotEmpty() == true }
        val texts = AppStart.texts(sheet.requireView())
        // The date is checked by pattern, not as a fixed string.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sydney", "Forty-two kilometres round the harbour")) && texts.any { it.matches(Regex("Sep \\d+, 2026")) })
        // GeoJSON lists [longitude, latitude], so [151.20,-33.87] becomes LatLng(-33.87, 151.20).
        // distinct() folds markers sharing a place, and the only place left is the route's start.
        assertEquals(listOf(com.google.android.gms.maps.model.LatLng(-33.87, 151.20)), sheet.googleMap!!.markers.map { it.position }.distinct())
        AppStart.png(sheet.requireDialog().window!!.decorView, "event-detail-sheet")
        // Share hands the event on to a chooser; the star saves the event among the favourites.
        sheet.requireView().findViewById<View>(R.id.shareIcon)!!.performClick()
        // nextStartedActivity hands out started intents oldest first, so each later call sees the
        // next one.
        val chooser = shadowOf(main).nextStartedActivity
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)
        // The chooser wraps the share intent in EXTRA_INTENT; its text ends with the event link
        // for id 501.
        assertTrue("${shared?.extras}", shared!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("event?event_id=501"))
        // The website button and the footer's store button (the event is another app's) open their links.
        for ((button, link) in listOf(R.id.websiteButton to "https://citymarathon.example", R.id.footerButton to "https://store.example/citymarathon")) {
            sheet.requireView().findViewById<View>(button)!!.performClick()
            // Each button starts a view intent whose data is the link from the detail route: the
            // website first, then the store link from the application field.
            assertEquals(link, shadowOf(main).nextStartedActivity?.dataString)
        }
        sheet.requireView().findViewById<View>(R.id.favoriteIcon)!!.performClick()
        // The repository is taken from the application's generated component so the stored
        // favourites can be read directly.
        val repository = ((main.application as nu.veldezo.eventapp.EventApplication).generatedComponent() as injection.SingletonComponentImpl).eventRepositoryProvider.get()
        // The DAO call runs inside runBlocking; a missing cache counts as no favourites.
        fun saved() = kotlinx.coroutines.runBlocking { repository.favouriteEventsCacheDao.loadFavouriteEventsCache()?.events.orEmpty().map { it.id } }
        // The star saves asynchronously, so the check waits until 501 is the only stored
        // favourite.
        AppStart.idleUntil { saved() == listOf(501L) }
        assertEquals(listOf(501L), saved())
        // The sheet's logo opens the event: its timeline.
        sheet.requireView().findViewById<View>(R.id.logo)!!.performClick()
        // The logo opens the event, whose timeline gets id 501 as its event_id argument.
        AppStart.idleUntil { destination(main) == R.id.timeline }
        assertEquals(501L, AppStart.navHost(main).navController.currentBackStackEntry?.arguments?.getLong("event_id"))
    }

    /**
     * The countries route lists NL and BE under one continent; the picker shows them by country
     * name.
     */
    @Test
    fun job18_theCountryPickerOpensTheEventsOfThePickedCountry() = api(
        mapOf("GET countries" to """[{"continent":"EU","countries":[{"country":"NL","count":3},{"country":"BE","count":1}]}]"""),
    ).use { api ->
        val main = startAtOverview(api)
        val overview = AppStart.screen(main)!!.requireView()
        // The countries block closes the overview list; it is scrolled into view as a user does.
        val list = overview.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The countries block is the adapter's last item, so scrolling there binds its views and
        // makes them findable.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.idleUntil { AppStart.texts(overview).contains(main.getString(R.string.all_countries)) }
        tap(overview, main.getString(R.string.all_countries))
        val picker = screenIs(main, nu.veldezo.event_core.feature.country_list.CountryListFragment::class.java)
        assertTrue("the country picker opens: ${AppStart.screen(main)}", picker != null)
        AppStart.idleUntil { AppStart.texts(picker!!.requireView()).contains("Belgium") }
        println("EventDiscoveryJobTest countries: ${AppStart.texts(picker!!.requireView())}")
        // Picking a country opens the events map filtered to that country.
        tap(picker.requireView(), "Belgium")
        val map = screenIs(main, nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment::class.java)
        assertTrue("the picked country's events open: ${AppStart.screen(main)}", map != null)
        // The country travels URL-encoded in the query's filter value, so the path is decoded
        // before looking for BE.
        fun countryCall() = api.received.any { it.path.startsWith("/v1/events?") && "BE" in java.net.URLDecoder.decode(it.path, "UTF-8") }
        AppStart.idleUntil { countryCall() }
        println("EventDiscoveryJobTest country events: ${api.received.map { it.path }}")
        assertTrue(countryCall())
    }
}
