package nu.veldezo.eventapp

import standin.RestApiStandIn

/**
 * The main REST API for the job tests: the stand-in in stubs/ ([RestApiStandIn]) holding the events
 * given (GET events/{id}, GET events as one page) and the bodies of [routes] ("GET events/183/timeline",
 * path without /v1/ and query; the method is the one the test expects, the stand-in serves the path;
 * [statuses] answers a route's path with an error status instead; [hold] holds its answer back until [release]),
 * keeping what is sent to it (every request, with its body, in [received]). Start it and point
 * BaseUrls.api at [url] before the app's first call.
 */
class ApiStandIn(
    events: Map<Long, String>,
    routes: Map<String, String> = emptyMap(),
    statuses: Map<String, Int> = emptyMap(),
) : AutoCloseable {

    private val server = RestApiStandIn()

    val received: MutableList<RestApiStandIn.Request> get() = server.received

    /** The Supabase project of the run (anonymous sign-in, tables, realtime), closed with this one. */
    val supabase = standin.SupabaseStandIn()

    init {
        events.forEach { (id, event) -> server.put("events/$id", event) }
        val page = """{"total":${events.size},"count":${events.size},"per_page":20,"current_page":1,"total_pages":1,"links":{}}"""
        server.put("events", """{"meta":{"pagination":$page},"events":[${events.values.joinToString(",")}]}""")
        routes.forEach { (route, body) -> server.put(route.substringAfter(' ').trim('/'), body) }
        statuses.forEach { (route, status) -> server.statuses[route.substringAfter(' ').trim('/')] = status }
    }

    /** From now on the API answers [route] ("GET events/183/timeline") with [body]. */
    fun put(route: String, body: String) = server.put(route.substringAfter(' ').trim('/'), body)

    /** From now on the API answers [route] with the error [status]. */
    fun fail(route: String, status: Int) = server.statuses.put(route.substringAfter(' ').trim('/'), status)

    /** From now on the API answers [route] again (after [fail]). */
    fun recover(route: String) = server.statuses.remove(route.substringAfter(' ').trim('/'))

    /** From now on the API holds back its answer to [route] until [release]. */
    fun hold(route: String) = server.holds.put(route.substringAfter(' ').trim('/'), java.util.concurrent.CountDownLatch(1))

    /** The API answers [route] again, the held requests too (after [hold]). */
    fun release(route: String) = server.holds.remove(route.substringAfter(' ').trim('/'))?.countDown()

    /** The base URL of the API (what BaseUrls.api holds), ending in a slash. */
    val url: String get() = server.url()

    override fun close() {
        server.close()
        supabase.close()
    }

    companion object {
        /** The weather service's answer at the event: now, and an hour of forecast (the forecast sheet shows its loader until the hours are in). */
        val weatherNow: String = """{"currentWeather":{"conditionCode":"Clear","daylight":true,"humidity":0.55,"name":"CurrentWeather","precipitationIntensity":0.0,""" +
            """"pressure":1015.0,"pressureTrend":"steady","temperature":18.0,"temperatureApparent":17.0,"temperatureDewPoint":9.0,"uvIndex":3,""" +
            """"visibility":20000.0,"windDirection":180,"windGust":20.0,"windSpeed":12.0},""" +
            // the hours, which the forecast sheet its weather card opens reads
            """"forecastHourly":{"name":"hourly","hours":[{"cloudCover":0.2,"conditionCode":"Clear","daylight":true,"forecastStart":"${java.time.LocalDate.now()}T09:00:00Z",""" +
            """"humidity":0.5,"precipitationAmount":0.0,"precipitationChance":0.1,"precipitationIntensity":0.0,"precipitationType":"clear","pressure":1015.0,""" +
            """"pressureTrend":"steady","temperature":18.0,"temperatureApparent":17.0,"uvIndex":3,"visibility":10000.0,"windDirection":180,"windGust":20.0,"windSpeed":12.0}]}}"""

        /** An event as the API sends it: [id], [name], its state and the features it has on. */
        fun event(id: Long, name: String, state: String = "before", features: List<String> = emptyList()): String =
            """{"id":$id,"name":"$name","image_url":null,"logo_url":null,"timeline_welcome_image_url":null,""" +
                """"timeline_welcome_title":"Welcome","timeline_welcome_text":null,"tracking_image_url":null,""" +
                """"live_tracking_title":null,"live_tracking_text":null,"date_from":"2026-09-20T07:00:00+10:00",""" +
                """"date_to":"2026-09-20T13:00:00+10:00","color_primary":"#0057B8","color_secondary":"#FFC400",""" +
                """"color_primary_dark":null,"color_secondary_dark":null,"city":"Sydney","country":"AU",""" +
                """"latitude":-33.86,"longitude":151.21,"description":null,"state":"$state","register_url":null,""" +
                """"website":null,"active_runner_count":null,"application":null,"privacy_policy_url":null,""" +
                """"terms_conditions_url":null,"selfie_overlay_type":null,"results_url":null,""" +
                """"features":[${features.joinToString(",") { "\"$it\"" }}]}"""

        /** Event [id]'s timeline with no header, shortcuts or updates, as the API sends it. */
        fun emptyTimeline(id: Long): String = """{"id":$id,"pagination":null,"header":[],"shortcuts":[],"updates":[]}"""
    }
}
