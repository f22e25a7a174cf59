package nu.veldezo.eventapp

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A stand-in for the main REST API on 127.0.0.1 for the start run: it serves the events it holds
 * (GET events/{id}, GET events as one page) and the bodies of [routes] ("GET events/183/timeline",
 * path without /v1/ and query; [statuses] answers a route with an error status instead), keeps what is sent to it (every request, with its body, in
 * [received]) and answers other calls with 404. Start it and point BaseUrls.api at [url]
 * before the app's first call.
 */
class ApiStandIn(
    private val events: Map<Long, String>,
    private val routes: Map<String, String> = emptyMap(),
    private val statuses: Map<String, Int> = emptyMap(),
) : AutoCloseable {

    class Request(val method: String, val path: String, val body: String)

    val received = CopyOnWriteArrayList<Request>()

    /** The Supabase project of the run (anonymous sign-in, tables, realtime), closed with this one. */
    val supabase = standin.SupabaseStandIn()

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/v1/")
            val body = exchange.requestBody.readBytes().decodeToString()
            received += Request(exchange.requestMethod, exchange.requestURI.toString(), body)
            val (status, answer) = answer(exchange.requestMethod, path)
            val bytes = answer.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The base URL of the API (what BaseUrls.api holds), ending in a slash. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/v1/"

    private fun answer(method: String, path: String): Pair<Int, String> {
        statuses["$method ${path.trim('/')}"]?.let { return it to """{"message":"Service unavailable","status":$it}""" }
        routes["$method ${path.trim('/')}"]?.let { return 200 to it }
        val segments = path.trim('/').split('/')
        if (method == "GET" && segments.size == 2 && segments[0] == "events") {
            val event = segments[1].toLongOrNull()?.let(events::get) ?: return 404 to NOT_FOUND
            return 200 to event
        }
        if (method == "GET" && path.trim('/') == "events") {
            val page = """{"total":${events.size},"count":${events.size},"per_page":20,"current_page":1,"total_pages":1,"links":{}}"""
            return 200 to """{"meta":{"pagination":$page},"events":[${events.values.joinToString(",")}]}"""
        }
        return 404 to NOT_FOUND
    }

    override fun close() {
        server.stop(0)
        supabase.close()
    }

    companion object {
        private const val NOT_FOUND = """{"message":"Not found","status":404}"""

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
    }
}
