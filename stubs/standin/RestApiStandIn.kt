/*
 * Stand-in for the app's REST servers (the main API, and the GPS and weather services, which share
 * its behaviour): a small document store on 127.0.0.1. Whatever is PUT or POSTed to a path is kept
 * and served back by GET on that path (PATCH merges JSON objects, DELETE removes); paths not held
 * answer 404. Start it from the run or test that needs it and point BaseUrls at url().
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RestApiStandIn(private val prefix: String = "/v1/") : AutoCloseable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val documents = ConcurrentHashMap<String, String>()

    /** "METHOD path?query" of every request, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    init {
        server.createContext(prefix) { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** The base URL to give the client, ending in the prefix. */
    fun url(): String = "http://127.0.0.1:${server.address.port}$prefix"

    /** Puts a document at a path (relative to the prefix, with or without a query). */
    fun put(path: String, json: String) {
        documents[path.trimStart('/')] = json
    }

    /** The document held at a path, or null. */
    fun get(path: String): String? = documents[path.trimStart('/')]

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix(prefix)
        val query = exchange.requestURI.rawQuery
        val key = if (query != null) "$path?$query" else path
        requests += "${exchange.requestMethod} $key"
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        when (exchange.requestMethod) {
            "GET" -> respond(exchange, documents[key] ?: documents[path])
            "PUT", "POST" -> {
                if (body.isNotEmpty()) documents[path] = body
                respond(exchange, documents[path] ?: "{}")
            }
            "PATCH" -> {
                val merged = JSONObject(documents[path] ?: "{}")
                val patch = JSONObject(body.ifEmpty { "{}" })
                patch.keys().forEach { merged.put(it, patch.get(it)) }
                documents[path] = merged.toString()
                respond(exchange, documents[path])
            }
            "DELETE" -> {
                documents.remove(path)
                exchange.sendResponseHeaders(204, -1)
            }
            else -> exchange.sendResponseHeaders(405, -1)
        }
    }

    private fun respond(exchange: HttpExchange, json: String?) {
        val bytes = (json ?: """{"message":"Not found","status":404}""").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (json == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
