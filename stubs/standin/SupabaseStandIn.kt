/*
 * Stand-in for the Supabase project the app uses (Auth, PostgREST and Functions over HTTP), on
 * 127.0.0.1: anonymous sign-in hands out a session for a new user; rows POSTed to a table
 * (/rest/v1/<table>, e.g. gps_pings) are kept and served back by GET, filtered by `col=eq.value`
 * query parameters; a function (/functions/v1/<name>, e.g. the elevation function) answers with
 * the reply put for it. Start it from the run or test that needs it and point BaseUrls.supabase at
 * url(). Realtime (websocket) changes are not served.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class SupabaseStandIn : AutoCloseable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tables = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    private val functionReplies = ConcurrentHashMap<String, String>()

    /** The users signed in, by id. */
    val users: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    fun url(): String = "http://127.0.0.1:${server.address.port}"

    /** The rows held in a table. */
    fun rows(table: String): List<JSONObject> = tables[table].orEmpty()

    /** Sets what a function answers. */
    fun putFunctionReply(name: String, json: String) {
        functionReplies[name] = json
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when {
            path == "/auth/v1/signup" && exchange.requestMethod == "POST" -> respond(exchange, 200, session())
            path == "/auth/v1/user" -> respond(exchange, 200, JSONObject().put("id", users.lastOrNull() ?: "").toString())
            path.startsWith("/rest/v1/") -> table(exchange, path.removePrefix("/rest/v1/"), body)
            path.startsWith("/functions/v1/") ->
                respond(exchange, functionReplies[path.removePrefix("/functions/v1/")]?.let { 200 } ?: 404,
                    functionReplies[path.removePrefix("/functions/v1/")] ?: """{"message":"Function not found"}""")
            else -> respond(exchange, 404, """{"message":"Not found"}""")
        }
    }

    private fun session(): String {
        val id = UUID.randomUUID().toString()
        users += id
        return JSONObject()
            .put("access_token", "local-$id")
            .put("token_type", "bearer")
            .put("expires_in", 3600)
            .put("refresh_token", "refresh-$id")
            .put("user", JSONObject().put("id", id).put("aud", "authenticated").put("role", "authenticated").put("is_anonymous", true))
            .toString()
    }

    private fun table(exchange: HttpExchange, table: String, body: String) {
        val rows = tables.getOrPut(table) { CopyOnWriteArrayList() }
        when (exchange.requestMethod) {
            "POST" -> {
                val added = if (body.trimStart().startsWith("[")) JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } else listOf(JSONObject(body))
                rows += added
                respond(exchange, 201, JSONArray(added).toString())
            }
            "GET" -> {
                val filters = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=eq." in it }.map {
                    val (key, value) = it.split("=eq.", limit = 2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
                respond(exchange, 200, JSONArray(rows.filter { row -> filters.all { (k, v) -> row.opt(k)?.toString() == v } }).toString())
            }
            "DELETE" -> {
                rows.clear()
                respond(exchange, 204, null)
            }
            else -> respond(exchange, 405, null)
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, json: String?) {
        if (json == null) {
            exchange.sendResponseHeaders(status, -1)
            return
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
