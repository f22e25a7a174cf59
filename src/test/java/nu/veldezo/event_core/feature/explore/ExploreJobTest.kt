package nu.veldezo.event_core.feature.explore

import app.app.component.BaseUrls
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 62 and 66: the explore hub from the bottom bar, and the weather forecast app shortcut. */
@RunWith(RobolectricTestRunner::class)
class ExploreJobTest {

    private val notifications = """{"items":[
        {"category":"general","id":4,"title":"Course change","message":"The start moved to the park",
         "created_at":"2026-09-19T06:00:00Z","read_at":null,"click_target_data":null},
        {"category":"article","id":3,"image_url":null,"title":"New route","message":"Read about the new route",
         "article_id":12,"created_at":"2026-09-19T07:30:00Z","read_at":null,"click_target_data":{"article_id":12,"click_target":"article"}}],
        "pagination":{"total":1,"count":1,"per_page":20,"current_page":1,"total_pages":1,"links":{}}}"""

    private fun api() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile", "weather"))),
        routes = mapOf(
            "GET events/183/contact" to """{"id":1,"description":"Race office","address":{"organization":"Run Club",
                "street":"George St","house_number":"1","postal_code":"2000","city":"Sydney","country":"AU"},
                "phone_number":"+61 2 1234","email_address":"info@race.example","website":null,"social_links":[]}""",
            "GET events/183/shortcuts" to """[{"id":1,"icon":null,"type":"program","title":"Program","subtitle":"Race day","url":null},
                {"id":2,"icon":null,"type":"contact","title":"Contact","subtitle":"Organiser","url":null},
                {"id":3,"icon":null,"type":"custom","title":"Parking","subtitle":"Where to park","url":null}]""",
            "GET events/183/shortcuts/3" to """{"id":3,"name":"Parking","subtitle":"Where to park","description":"Use the P2 garage",
                "btn_url":"https://race.example/parking","btn_text":"Map"}""",
            "GET events/183/articles/12" to """{"id":12,"type":"general","image_url":null,"title":"New route","subtitle":"Changes",
                "contents":"The course now passes the harbour","btn_text":null,"btn_url":null,
                "published_from":"2026-09-19T07:30:00Z","featured":false,"sponsored":false}""",
            "GET events/183/races" to """[{"id":7,"name":"Marathon","start":"2026-09-20T07:00:00Z","distance":42195.0,"state":"before",
                "sport":"running","start_type":"guntime","route":null}]""",
            "GET events/183/notifications/unread" to """{"count":1}""",
            "GET events/183/notifications" to notifications,
            "GET events/183/featured" to "[]",
        ),
    )

    /** The app's start, with the weather service (its own base URL) answered by the same stand-in under weather/. */
    private fun launch(api: ApiStandIn) = AppStart.launch(api.also { BaseUrls.weather = it.url + "weather/" })

    private fun openExplore(api: ApiStandIn) = launch(api).also { main ->
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.explore
        AppStart.idleUntil { AppStart.screen(main) is ExploreFragment }
    }

    @Test
    fun exploreTabShowsTheHubAndLoadsItsParts() = api().use { api ->
        val main = openExplore(api)
        val screen = AppStart.screen(main)
        assertTrue("explore shown: $screen", screen is ExploreFragment)
        AppStart.idleUntil { api.received.any { it.path.startsWith("/v1/weather/") } }
        println("ExploreJobTest: calls ${api.received.joinToString { it.method + " " + it.path }}")
        println("ExploreJobTest: texts ${AppStart.texts(screen!!.requireView())}")
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/contact") })
        assertTrue("the daily forecast is asked of the weather service",
            api.received.any { it.path.startsWith("/v1/weather/-33.86/151.21?dataSets=forecastDaily") })
    }

    /** Job 66: the "weather forecast" app shortcut opens the forecast sheet for now, which asks the weather service. */
    @Test
    fun weatherShortcutOpensTheForecastForNow() = api().use { api ->
        val main = launch(api)
        val shortcut = android.content.Intent(main, main.javaClass).putExtra("shortcut_extra", "shortcut_open_weather_forecast")
        val again = org.robolectric.Robolectric.buildActivity(main.javaClass, shortcut).setup().get()
        val nav = AppStart.navHost(again).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.weatherForecastBottomSheet }
        assertTrue("forecast sheet: ${nav.currentDestination?.label}", nav.currentDestination?.id == R.id.weatherForecastBottomSheet)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isNow"))
        val sheet = AppStart.navHost(again).childFragmentManager.fragments.last() as nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
        println("ExploreJobTest: forecast sheet view ${sheet.view} attached ${sheet.view?.isAttachedToWindow}")
        // The sheet draws its view model's state (its composition reads it).
        val forecast = sheet.viewModel.state
        AppStart.idleUntil { api.received.any { "dataSets=forecastHourly" in it.path } }
        println("ExploreJobTest: weather calls ${api.received.filter { "/weather/" in it.path }.joinToString { it.path }}")
        assertTrue("the hourly forecast is asked", api.received.any { "dataSets=forecastHourly" in it.path })
        assertTrue("the current weather is asked", api.received.any { "dataSets=currentWeather" in it.path })
        AppStart.idleUntil { !forecast.value.isLoading }
        println("ExploreJobTest: forecast state ${forecast.value}")
    }
}
