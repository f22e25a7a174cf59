package nu.veldezo.event_core.feature.explore

import app.app.component.BaseUrls
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 62 and 66: the explore hub from the bottom bar (its header card among its parts), and the weather forecast app shortcut. */
@RunWith(RobolectricTestRunner::class)
class ExploreJobTest {

    private val notifications = """{"meta":{"pagination":{"total":2,"count":2,"per_page":20,"current_page":1,"total_pages":1,"links":{}}},
        "notifications":[
        {"category":"general","id":4,"title":"Course change","message":"The start moved to the park",
         "created_at":"2026-09-19T06:00:00Z","read_at":null,"click_target_data":null},
        {"category":"article","id":3,"image_url":null,"title":"New route","message":"Read about the new route",
         "article_id":12,"created_at":"2026-09-19T07:30:00Z","read_at":null,"click_target_data":{"article_id":12,"click_target":"article"}}]}"""

    /** A day of the weather service's daily forecast, [days] from today, with its condition [code]. */
    private fun day(days: Long, code: String): String {
        val date = java.time.LocalDate.now().plusDays(days)
        return """{"conditionCode":"$code","forecastEnd":"${date}T23:00:00Z","forecastStart":"${date}T00:00:00Z","maxUvIndex":5,
            "precipitationAmount":0.0,"precipitationChance":0.1,"precipitationType":"clear","sunrise":"${date}T05:40:00Z",
            "temperatureMax":19.0,"temperatureMin":11.0,"windGustSpeedMax":20.0,"windSpeedAvg":8.0,"windSpeedMax":14.0,
            "daytimeForecast":{"cloudCover":0.2,"conditionCode":"$code","forecastEnd":"${date}T19:00:00Z","forecastStart":"${date}T07:00:00Z",
            "humidity":0.6,"precipitationAmount":0.0,"precipitationChance":0.1,"precipitationType":"clear","temperatureMax":19.0,
            "temperatureMin":11.0,"windDirection":180,"windGustSpeedMax":20.0,"windSpeed":8.0,"windSpeedMax":14.0}}"""
    }

    /** An hour of the weather service's hourly forecast ([days] from today at [hour] UTC): its [temperature] and [wind] speed. */
    private fun hour(hour: Int, temperature: Double, wind: Double, days: Long = 0) = """{"cloudCover":0.2,"conditionCode":"Clear","daylight":true,
        "forecastStart":"${java.time.LocalDate.now().plusDays(days)}T${"%02d".format(hour)}:00:00Z","humidity":0.5,"precipitationAmount":0.0,"precipitationChance":0.1,
        "precipitationIntensity":0.0,"precipitationType":"clear","pressure":1015.0,"pressureTrend":"steady","temperature":$temperature,
        "temperatureApparent":$temperature,"uvIndex":3,"visibility":10000.0,"windDirection":180,"windGust":${wind + 5},"windSpeed":$wind}"""

    /** The weather service's answer at the event: four days from today, and two hours of today, of the day after tomorrow and of the day after that. */
    private val weather = """{"forecastDaily":{"days":[${day(0, "Clear")},${day(1, "Rain")},${day(2, "Clear")},${day(3, "Thunderstorms")}]},
        "forecastHourly":{"name":"hourly","hours":[${hour(9, 10.0, 3.0)},${hour(12, 13.0, 5.0)},${hour(9, 12.0, 4.0, 2)},${hour(12, 15.0, 7.0, 2)},
        ${hour(9, 14.0, 6.0, 3)},${hour(12, 18.0, 11.0, 3)}]}}"""

    /**
     * The weather service as it keeps to the window asked (a server of its own for BaseUrls.weather): [weather]'s
     * data sets, with only the hours from hourlyStart up to hourlyEnd; each ask (its path and query) is kept in [asked].
     */
    private inner class WindowWeather : AutoCloseable {
        val asked: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
        private val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.use {
                asked += "${it.requestURI.path}?${it.requestURI.query}"
                val window = it.requestURI.query.split('&').associate { p -> p.substringBefore('=') to p.substringAfter('=') }
                fun at(time: String?) = time?.let { t -> java.time.ZonedDateTime.parse(t).toInstant() }
                val (start, end) = at(window["hourlyStart"]) to at(window["hourlyEnd"])
                val answer = org.json.JSONObject(weather)
                val hours = answer.getJSONObject("forecastHourly").getJSONArray("hours")
                answer.getJSONObject("forecastHourly").put("hours", org.json.JSONArray((0 until hours.length()).map(hours::getJSONObject)
                    .filter { h -> at(h.getString("forecastStart"))!!.let { t -> (start == null || t >= start) && (end == null || t < end) } }))
                val bytes = answer.toString().toByteArray()
                it.sendResponseHeaders(200, bytes.size.toLong())
                it.responseBody.write(bytes)
            } }
            start()
        }
        val url get() = "http://127.0.0.1:${server.address.port}/"
        override fun close() = server.stop(0)
    }

    private fun api() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile", "weather"))),
        routes = mapOf(
            "GET events/183/contact" to """{"description":"Race office","address":{"organization":"Run Club",
                "street":"George St","house_number":"1","postal_code":"2000","city":"Sydney","country":"AU"},
                "phone_number":"+61 2 1234","email_address":"info@race.example","website":null,"social_links":[]}""",
            "GET events/183/shortcuts" to """[{"id":1,"icon":null,"type":"program","title":"Program","subtitle":"Race day","url":null},
                {"id":2,"icon":null,"type":"contact","title":"Contact","subtitle":"Organiser","url":null},
                {"id":3,"icon":null,"type":"custom","title":"Parking","subtitle":"Where to park","url":null}]""",
            "GET events/183/shortcuts/3" to """{"id":3,"fields":{"name":"Parking","subtitle":"Where to park","description":"Use the P2 garage",
                "btn_url":"https://race.example/parking","btn_text":"Map"}}""",
            "GET events/183/articles/12" to """{"id":12,"type":"general","image_url":null,"title":"New route","subtitle":"Changes",
                "contents":"The course now passes the <a href=\"https://race.example/harbour\">harbour</a>","btn_text":null,"btn_url":null,
                "published_from":"2026-09-19T07:30:00Z","featured":false,"sponsored":false}""",
            "GET events/183/races" to """[{"id":7,"name":"Marathon","start":"2026-09-20T07:00:00Z","distance":42195.0,"state":"before",
                "sport":"running","start_type":"guntime","route":null}]""",
            "GET events/183/notifications/unread" to """{"count":1}""",
            "GET events/183/notifications" to notifications,
            "GET events/183/featured" to "[]",
            "GET weather/-33.86/151.21" to weather,
            "GET events/183/explore" to """{"type":"image","image_url":"https://img.example/header.png","title":"Race week",
                "subtitle":"All you need to know","button_title":"Open the map","action":null,"url":null}""",
        ),
    )

    /** The app's start, with the weather service (its own base URL) answered by the same stand-in under weather/, or at [weather]. */
    private fun launch(api: ApiStandIn, weather: String = api.url + "weather/") = AppStart.launch(api.also { BaseUrls.weather = weather }, onboarded = nu.veldezo.event_core.data.model.OnboardingPart.First)

    private fun openExplore(api: ApiStandIn, weather: String = api.url + "weather/") = launch(api, weather).also { main ->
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
        AppStart.idleUntil { "Race week" in AppStart.texts(screen.requireView()) }
        assertTrue("the header card is shown", AppStart.texts(screen.requireView()).containsAll(listOf("Race week", "All you need to know", "Open the map")))
        assertTrue("the daily forecast is asked of the weather service",
            api.received.any { it.path.startsWith("/v1/weather/-33.86/151.21?dataSets=forecastDaily") })
        // The forecast's thunderstorm check asks the alerts at the event's place.
        AppStart.idleUntil { api.received.any { "dataSets=weatherAlerts" in it.path } }
        val alerts = api.received.filter { "dataSets=weatherAlerts" in it.path }.map { it.path }
        assertTrue(alerts.toString(), alerts.isNotEmpty() && alerts.all { it.startsWith("/v1/weather/-33.86/151.21?") })
        // The race card: the races are asked again after the stored ones are cleared, and it shows them.
        AppStart.idleUntil { "Marathon" in AppStart.texts(screen.requireView()) }
        assertTrue("the race card shows the race", "Marathon" in AppStart.texts(screen.requireView()))
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/races?include=route") })
        // The weather card lays out the forecast's days from today (a Compose row, one icon a day), frame by frame.
        val card = (screen as ExploreFragment).binding.forecastCard as androidx.compose.ui.platform.ComposeView
        fun texts(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text } + n.children.flatMap(::texts)
        fun shown() = texts((card.getChildAt(0) as androidx.compose.ui.platform.ViewRootForTest).semanticsOwner.rootSemanticsNode)
        val days = (0L..3L).map { java.time.LocalDate.now().plusDays(it).format(java.time.format.DateTimeFormatter.ofPattern("EEE dd")) }
        AppStart.idleUntil { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); card.childCount > 0 && shown().containsAll(days) }
        println("ExploreJobTest: forecast ${shown()}")
        assertTrue(shown().toString(), shown().containsAll(listOf(main.getString(R.string.explore_header_forecast)) + days))
    }

    /** The texts of the clickable nodes under [view] (a control's texts merged), each with its click. */
    private fun clickables(view: android.view.View) = AppStart.semanticsNodes(view)
        .filter { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
        .associateBy({ n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.joinToString(" ") { it.text } },
            { n -> { n.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke(); Unit } })

    /** The texts the forecast sheet's Compose content shows. */
    private fun sheetTexts(view: android.view.View) =
        AppStart.semanticsNodes(view, merged = false).flatMap { n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Job 66: a day of explore's forecast row opens the forecast sheet for that day; its day picker
     * shows another day's forecast, and the hourly chart's option choice switches the chart to that
     * option's values.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun forecastDayOpensItsSheetWithDayPickerAndChartOptions() = api().use { api -> WindowWeather().use { weather ->
        val main = openExplore(api, weather.url)
        val card = (AppStart.screen(main) as ExploreFragment).binding.forecastCard
        fun label(days: Long, pattern: String) = java.time.LocalDate.now().plusDays(days).format(java.time.format.DateTimeFormatter.ofPattern(pattern))
        AppStart.idleUntil { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); clickables(card).keys.any { it.startsWith(label(2, "EEE dd")) } }
        clickables(card).entries.first { it.key.startsWith(label(2, "EEE dd")) }.value.invoke()
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.weatherForecastBottomSheet }
        val day = java.time.ZonedDateTime.parse(nav.currentBackStackEntry!!.arguments!!.getString("day"))
        assertEquals("the tapped day opens", java.time.LocalDate.now().plusDays(2), day.withZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDate())
        val sheet = AppStart.navHost(main).childFragmentManager.fragments.last() as nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
        val view = sheet.requireView()
        // The sheet shows the day's weekday and its forecast (Clear), once the hours for its chart are in.
        val weekday = { days: Long -> label(days, "EEEE").uppercase(java.util.Locale.ROOT) }
        AppStart.idleUntil { weekday(2) in sheetTexts(view) && sheetTexts(view).any { "clear" in it } }
        println("ExploreJobTest: forecast sheet ${sheetTexts(view)} clickables ${clickables(view).keys}")
        AppStart.png(sheet.requireDialog().window!!.decorView, "weather-forecast-sheet")
        assertTrue(sheetTexts(view).toString(), weekday(2) in sheetTexts(view) && sheetTexts(view).any { "clear" in it })
        // A third day picked in the sheet: its hours are asked up to the next day's start, and its forecast (Thunderstorms) is shown with its own hours.
        clickables(view).entries.first { it.key == "${label(3, "EEE")} ${java.time.LocalDate.now().plusDays(3).dayOfMonth}" }.value.invoke()
        // Task by task until it is asked (a day left without hours keeps its spinner turning, which a whole idle never leaves).
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val until = System.currentTimeMillis() + 20_000
        while (weather.asked.count { "hourlyStart" in it } < 2 && System.currentTimeMillis() < until) if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        val asked = weather.asked.last { "hourlyStart" in it }
        val (start, end) = listOf("hourlyStart=", "hourlyEnd=").map { java.time.ZonedDateTime.parse(asked.substringAfter(it).substringBefore('&')).toInstant() }
        assertEquals(asked, start.plus(java.time.Duration.ofDays(1)), end)
        AppStart.idleUntil { weekday(3) in sheetTexts(view) && sheetTexts(view).any { "thunderstorms" in it } }
        assertTrue(sheetTexts(view).toString(), weekday(3) in sheetTexts(view) && sheetTexts(view).any { "thunderstorms" in it })
        // The hourly chart switched from temperature to wind speed plots the hours' wind speeds.
        assertEquals(listOf(14.0, 18.0), sheet.viewModel.state.value.chartEntries.map { it.yCoordinate })
        clickables(view).getValue(main.getString(R.string.wind_speed)).invoke()
        AppStart.idleUntil { sheet.viewModel.state.value.option == nu.veldezo.event_core.feature.weather.WeatherForecastOption.WIND_SPEED }
        assertEquals(listOf(6.0, 11.0), sheet.viewModel.state.value.chartEntries.map { it.yCoordinate })
        // Retry in the footer loads the day again (from what is stored while it is fresh).
        clickables(view).getValue(main.getString(R.string.weather_forecast_retry)).invoke()
        AppStart.idleUntil { !sheet.viewModel.state.value.isLoading && sheetTexts(view).any { "thunderstorms" in it } }
        assertTrue(sheetTexts(view).toString(), weekday(3) in sheetTexts(view) && sheetTexts(view).any { "thunderstorms" in it })
    } }

    /** Job 66: the forecast sheet's hourly chart draws its line (dark pixels under the option chips, not only the card's white). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun forecastSheetDrawsItsHourlyChart() = api().use { api ->
        val main = openExplore(api)
        val card = (AppStart.screen(main) as ExploreFragment).binding.forecastCard
        val day = java.time.LocalDate.now().plusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("EEE dd"))
        val idle = { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        AppStart.idleUntil { idle(); clickables(card).keys.any { it.startsWith(day) } }
        clickables(card).entries.first { it.key.startsWith(day) }.value.invoke()
        val temperature = main.getString(R.string.temperature)
        AppStart.idleUntil { (sheet(main) as? androidx.fragment.app.DialogFragment)?.view?.let { temperature in sheetTexts(it) } == true }
        val sheet = sheet(main) as androidx.fragment.app.DialogFragment
        val chips = AppStart.semanticsNodes(sheet.requireView(), merged = false)
            .first { n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text == temperature } }.boundsInWindow
        fun linePixels(): Int {
            val root = sheet.requireDialog().window!!.decorView
            val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            android.graphics.Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE); root.draw(this) }
            val top = chips.bottom.toInt() + 8
            return (top until top + 100).sumOf { y -> (0 until bitmap.width).count { x -> android.graphics.Color.red(bitmap.getPixel(x, y)) < 0x90 } }
        }
        AppStart.idleUntil { idle(); linePixels() > 100 }
        AppStart.png(sheet.requireDialog().window!!.decorView, "weather-forecast-chart")
        assertTrue("the hourly chart draws its line: ${linePixels()} dark pixels", linePixels() > 100)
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

    /** The explore screen's own view showing [text] (rows of its lists), clicked where it listens. */
    private fun tap(root: android.view.View, text: String) {
        fun find(v: android.view.View): android.view.View? {
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view: android.view.View? = find(root) ?: error("no view shows '$text': ${AppStart.texts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? android.view.View
        view!!.performClick()
    }

    private fun sheet(main: androidx.fragment.app.FragmentActivity) = AppStart.navHost(main).childFragmentManager.fragments.last()

    /** Explore, then the tapped info shortcut row: the sheet it opens, once it shows [until]. */
    private fun openShortcut(api: ApiStandIn, title: String, until: String): androidx.fragment.app.Fragment {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val main = openExplore(api)
        val explore = AppStart.screen(main)!!
        AppStart.idleUntil { title in AppStart.texts(explore.requireView()) }
        tap(explore.requireView(), title)
        AppStart.idleUntil { sheet(main).view?.let { until in AppStart.texts(it) } == true }
        val shown = sheet(main)
        println("ExploreJobTest: $title -> $shown texts ${shown.view?.let { AppStart.texts(it) }} calls ${api.received.joinToString { it.method + " " + it.path }}")
        return shown
    }

    /** The inbox hands its stored rows on 200 ms after their last change (a delay on the main looper), so its clock moves on while waiting. */
    private fun untilInboxShows(inbox: androidx.fragment.app.Fragment, text: String) = AppStart.idleUntil {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        text in AppStart.texts(inbox.requireView())
    }

    /** Job 64: the bell of the explore screen opens the inbox, which lists the event's notifications. */
    @Test
    fun notificationsButtonOpensTheInboxWithItsRows() = api().use { api ->
        org.robolectric.shadows.ShadowLog.stream = System.out
        val main = openExplore(api)
        AppStart.screen(main)!!.requireView().findViewById<android.view.View>(R.id.notificationsButton)!!.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.notifications.NotificationsFragment }
        val inbox = AppStart.screen(main)!!
        untilInboxShows(inbox, "Course change")
        println("ExploreJobTest: inbox texts ${AppStart.texts(inbox.requireView())} calls ${api.received.joinToString { it.method + " " + it.path }}")
        val vm = (inbox as nu.veldezo.event_core.feature.notifications.NotificationsFragment).viewModel
        println("ExploreJobTest: inbox list ${vm.notifications.value} adapter ${inbox.adapter.currentList}")
        assertTrue(AppStart.texts(inbox.requireView()).containsAll(listOf("Course change", "The start moved to the park", "New route")))
        // Its Settings button opens the settings with their notification switches.
        inbox.binding.settingsButton.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.settings.SettingsFragment }
        val settings = AppStart.screen(main)!!
        // The settings list is handed on 200 ms after its sources' last change.
        AppStart.idleUntil {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            "Notifications" in AppStart.texts(settings.requireView())
        }
        println("ExploreJobTest: settings texts ${AppStart.texts(settings.requireView())}")
        assertTrue(AppStart.texts(settings.requireView()).containsAll(listOf("Notifications", "General updates")))
    }

    /** Job 63: tapping an article notification in the inbox opens the article sheet with the article. */
    @Test
    fun articleNotificationOpensTheArticle() = api().use { api ->
        val main = openExplore(api)
        AppStart.screen(main)!!.requireView().findViewById<android.view.View>(R.id.notificationsButton)!!.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.notifications.NotificationsFragment }
        val inbox = AppStart.screen(main)!!
        untilInboxShows(inbox, "New route")
        tap(inbox.requireView(), "New route")
        AppStart.idleUntil { sheet(main) is nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment }
        val article = sheet(main)
        AppStart.idleUntil { article.view?.let { "The course now passes the harbour" in AppStart.texts(it) } == true }
        println("ExploreJobTest: article texts ${article.view?.let { AppStart.texts(it) }}")
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/articles/12") })
        assertTrue("The course now passes the harbour" in AppStart.texts(article.requireView()))
        // A tap on its link opens the link
        val text = article.requireView().findViewById<android.widget.TextView>(R.id.articleText)!!
        val start = text.text.indexOf("harbour")
        val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(start) + 2f
        val y = text.totalPaddingTop + text.layout.getLineTop(text.layout.getLineForOffset(start)) + 2f
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            text.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        val opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://race.example/harbour", opened?.dataString)
    }

    /** Job 67: the "program" info shortcut opens the program sheet listing the event's races. */
    @Test
    fun programShortcutShowsTheRaces() = api().use { api ->
        val shown = openShortcut(api, "Program", "Marathon")
        assertTrue(shown is nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment)
        assertTrue("Marathon" in AppStart.texts(shown.requireView()))
    }

    /** Job 68: the "contact" info shortcut opens the organiser's contact details. */
    @Test
    fun contactShortcutShowsTheOrganiser() = api().use { api ->
        val shown = openShortcut(api, "Contact", "Run Club")
        assertTrue(shown is nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment)
        assertTrue(AppStart.texts(shown.requireView()).containsAll(listOf("Race office", "+61 2 1234", "info@race.example")))
    }

    /** Job 69: a custom info shortcut opens its detail sheet with the shortcut's text; its button ("Map") opens the shortcut's link. */
    @Test
    fun customShortcutOpensItsDetail() = api().use { api ->
        val shown = openShortcut(api, "Parking", "Use the P2 garage")
        assertTrue(shown is nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment)
        println("ExploreJobTest: shortcut data ${(shown as nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment).viewModel.data.value}")
        assertTrue("Parking" in AppStart.texts(shown.requireView()))
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/shortcuts/3") })
        tap(shown.requireView(), "Map")
        val opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://race.example/parking", opened?.dataString)
    }

    /** The start's timeline with [shortcuts] and [updates]; the header row titled [header] has its "See all" tapped. */
    private fun seeAllFromTimeline(shortcuts: String, updates: String, header: String, routes: Map<String, String>): Pair<ApiStandIn, androidx.fragment.app.FragmentActivity> {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val timeline = """{"id":183,"pagination":null,"header":[],"shortcuts":$shortcuts,"updates":$updates}"""
        val api = ApiStandIn(
            mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
            routes = routes + ("GET events/183/timeline" to timeline),
        )
        val main = AppStart.launch(api)
        seeAll(main, header)
        return api to main
    }

    /** Taps "See all" in the timeline's header row titled [header]. */
    private fun seeAll(main: androidx.fragment.app.FragmentActivity, header: String) {
        val list = AppStart.screen(main)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timelineRecycler)!!
        AppStart.idleUntil { header in AppStart.texts(list) }
        println("ExploreJobTest: timeline texts ${AppStart.texts(list)}")
        fun find(v: android.view.View, text: String): android.view.View? {
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
            return null
        }
        val row = find(list, header)!!.parent as android.view.View
        find(row, "See all")!!.performClick()
    }

    /** Job 69: the timeline's info header "See all" opens the list of the event's info shortcuts. */
    @Test
    fun timelineInfoSeeAllListsTheShortcuts() {
        val (api, main) = seeAllFromTimeline(
            """[{"id":1,"icon":null,"type":"program","title":"Program","subtitle":"Race day","url":null}]""", "[]", "Info",
            mapOf("GET events/183/shortcuts" to """[{"id":1,"icon":null,"type":"program","title":"Program","subtitle":"Race day","url":null},
                {"id":3,"icon":null,"type":"custom","title":"Parking","subtitle":"Where to park","url":null}]"""),
        )
        api.use {
            AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.shortcut.ShortcutListFragment }
            val screen = AppStart.screen(main)!!
            AppStart.idleUntil { "Parking" in AppStart.texts(screen.requireView()) }
            println("ExploreJobTest: shortcut list $screen texts ${AppStart.texts(screen.requireView())} calls ${api.received.joinToString { it.method + " " + it.path }}")
            assertTrue(screen is nu.veldezo.event_core.feature.shortcut.ShortcutListFragment)
            assertTrue(AppStart.texts(screen.requireView()).containsAll(listOf("Program", "Parking")))
            // Its Back goes back to the timeline (onboarded: the timeline's resume opens no onboarding).
            AppStart.onboarded()
            tap(screen.requireView(), "Back")
            AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.timeline.TimelineFragment }
            assertTrue(AppStart.screen(main) is nu.veldezo.event_core.feature.timeline.TimelineFragment)
        }
    }

    /** Job 70: the timeline's partners header "See all" opens the sponsors grouped by category. */
    @Test
    fun timelinePartnersSeeAllShowsTheSponsors() {
        val (api, main) = seeAllFromTimeline(
            "[]", """[{"type":"partners","sponsors":[{"name":"Acme","category":"gold","image_url":"https://img.example/a.png","url":null}]}]""", "Partners",
            mapOf("GET events/183/sponsors" to """[{"id":1,"title":"Gold partners","items":[{"name":"Acme","category":"gold",
                "image_url":"https://img.example/a.png","url":null}],"description":"Our main supporters"}]"""),
        )
        api.use {
            AppStart.idleUntil { sheet(main) is nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment }
            val shown = sheet(main)
            AppStart.idleUntil { shown.view?.let { "Gold partners" in AppStart.texts(it) } == true }
            println("ExploreJobTest: sponsors $shown texts ${shown.view?.let { AppStart.texts(it) }} calls ${api.received.joinToString { it.method + " " + it.path }}")
            assertTrue(shown is nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment)
            assertTrue("Gold partners" in AppStart.texts(shown.requireView()))
            // The sheet closed and opened again while the server fails (500): it stays open with the stored partners.
            (shown as androidx.fragment.app.DialogFragment).requireDialog().cancel()
            AppStart.idleUntil { sheet(main) !is nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment }
            api.fail("GET events/183/sponsors", 500)
            // An error escaping the refresh's coroutine goes to the default handler (on a device it stops the app).
            val uncaught = java.util.Collections.synchronizedList(ArrayList<Throwable>())
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
            try {
                seeAll(main, "Partners")
                AppStart.idleUntil { api.received.count { it.path.startsWith("/v1/events/183/sponsors") } == 2 }
                AppStart.idleUntil { sheet(main).view?.let { "Gold partners" in AppStart.texts(it) } == true }
                assertTrue("no uncaught error: $uncaught", uncaught.isEmpty())
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(handler)
            }
            assertTrue(!main.isFinishing && sheet(main) is nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment)
        }
    }

    /** Job 66 (alerts): tapping a weather alert in the forecast sheet opens the alert sheet for the sheet's day. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun forecastAlertOpensTheAlertDetail() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile", "weather"))),
        // The weather service's answer (one body for every data set it is asked; only the alerts parse from it).
        routes = mapOf("GET weather/-33.86/151.21" to """{"weatherAlerts":{"alerts":[{"attributionURL":"https://weather.example/attr",
            "certainty":"likely","countryCode":"AU","description":"Heat warning for race day","detailsUrl":"https://weather.example/heat",
            "eventSource":"BOM","expireTime":"2026-09-20T18:00:00Z","importance":"high","issuedTime":"2026-09-19T06:00:00Z",
            "severity":"severe","source":"Bureau of Meteorology","urgency":"expected"}],"detailsUrl":"https://weather.example/alerts"},
            "forecastHourly":{"name":"hourly","hours":[${hour(9, 14.0, 6.0)}]}}"""),
    ).use { api ->
        val main = launch(api)
        val shortcut = android.content.Intent(main, main.javaClass).putExtra("shortcut_extra", "shortcut_open_weather_forecast")
        val again = org.robolectric.Robolectric.buildActivity(main.javaClass, shortcut).setup().get()
        val nav = AppStart.navHost(again).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.weatherForecastBottomSheet }
        val sheet = AppStart.navHost(again).childFragmentManager.fragments.last() as nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
        AppStart.idleUntil { sheet.viewModel.forecastFlow.value.dailyList.isNotEmpty() }
        // The sheet's alert line: how many alerts and the most serious one.
        val summary = main.getString(R.string.weather_alerts_summary, 1, "Severe")
        AppStart.idleUntil { summary in clickables(sheet.requireView()) }
        println("ExploreJobTest: alerts ${sheet.viewModel.forecastFlow.value.dailyList} clickables ${clickables(sheet.requireView()).keys}")
        clickables(sheet.requireView()).getValue(summary).invoke()
        AppStart.idleUntil { nav.currentDestination?.id == R.id.weatherAlertDetailBottomSheet }
        assertTrue("alert sheet: ${nav.currentDestination?.label}", nav.currentDestination?.id == R.id.weatherAlertDetailBottomSheet)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getString("date") == sheet.requireArguments().getString("day"))
        val alert = AppStart.navHost(again).childFragmentManager.fragments.last() as nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
        AppStart.idleUntil { alert.viewModel.alerts.value.weatherAlerts.isNotEmpty() }
        println("ExploreJobTest: alert sheet ${alert.viewModel.alerts.value}")
        assertTrue(alert.viewModel.alerts.value.weatherAlerts.any { it.description == "Heat warning for race day" })
        // The alert sheet lists the alert with its times; a tap opens the alert's page.
        AppStart.idleUntil { clickables(alert.requireView()).keys.any { "Heat warning for race day" in it } }
        AppStart.png(alert.requireDialog().window!!.decorView, "weather-alert-sheet")
        val row = clickables(alert.requireView()).entries.first { "Heat warning for race day" in it.key }
        println("ExploreJobTest: alert row ${row.key}")
        assertTrue(row.key, "Severe" in row.key && "Bureau of Meteorology" in row.key && "Issued:" in row.key && "Expires:" in row.key)
        row.value.invoke()
        val opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://weather.example/heat", opened?.dataString)
        // Close closes the alert sheet.
        clickables(alert.requireView()).getValue(main.getString(R.string.weather_alerts_close)).invoke()
        AppStart.idleUntil { nav.currentDestination?.id != R.id.weatherAlertDetailBottomSheet }
        assertTrue(nav.currentDestination?.id != R.id.weatherAlertDetailBottomSheet)
    }
}
