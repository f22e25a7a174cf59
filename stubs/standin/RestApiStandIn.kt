/*
 * Stand-in for the app's REST servers (the main API, and the GPS and weather services, which share
 * its behaviour): a small document store on 127.0.0.1. Whatever is PUT to a path is kept and served
 * back by GET on that path; POST and PATCH merge the JSON object sent (nested objects too) into the one held at the path
 * and answer with the result (a POST to a path holding nothing keeps what is sent), DELETE removes;
 * paths not held answer 404, and paths set in [statuses] answer that error status. A path set in [holds] is answered only once its latch
 * is counted down (requests are handled on a thread pool, so a held one blocks no other). Its documents can be loaded from a data file ([load]), and every
 * request is kept with its body ([received]). Start it from the run or test that needs it and point
 * BaseUrls at url().
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class RestApiStandIn(private val prefix: String = "/v1/") : AutoCloseable {

    /** A request as it came: its method, its path as sent (with the prefix and query) and its body. */
    class Request(val method: String, val path: String, val body: String)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val documents = ConcurrentHashMap<String, String>()

    /** Paths (relative to the prefix, without query) that answer with this error status instead: that route's outage. */
    val statuses = ConcurrentHashMap<String, Int>()

    /** Paths (as [statuses]) whose answer waits until their latch is counted down: a slow answer the test lets go. */
    val holds = ConcurrentHashMap<String, CountDownLatch>()

    /** "METHOD path?query" of every request, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Every request with its body, in order. */
    val received: MutableList<Request> = CopyOnWriteArrayList()

    init {
        server.createContext(prefix) { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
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

    /** Puts the documents of a data file: a JSON object whose keys are the paths and whose values are the documents. */
    fun load(file: File) {
        val data = JSONObject(file.readText())
        data.keys().forEach { put(it, data.get(it).toString()) }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix(prefix)
        val query = exchange.requestURI.rawQuery
        val key = if (query != null) "$path?$query" else path
        requests += "${exchange.requestMethod} $key"
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        received += Request(exchange.requestMethod, exchange.requestURI.toString(), body)
        holds[path]?.await()
        statuses[path]?.let { return respond(exchange, """{"message":"Error","status":$it}""", it) }
        when (exchange.requestMethod) {
            "GET" -> respond(exchange, documents[key] ?: documents[path])
            "PUT" -> {
                if (body.isNotEmpty()) documents[path] = body
                respond(exchange, documents[path] ?: "{}")
            }
            "POST" -> {
                val held = documents[path]
                when {
                    held == null -> if (body.isNotEmpty()) documents[path] = body
                    held.trimStart().startsWith("{") && body.trimStart().startsWith("{") -> documents[path] = merge(held, body)
                }
                respond(exchange, documents[path] ?: "{}")
            }
            "PATCH" -> {
                documents[path] = merge(documents[path] ?: "{}", body.ifEmpty { "{}" })
                respond(exchange, documents[path])
            }
            "DELETE" -> {
                documents.remove(path)
                exchange.sendResponseHeaders(204, -1)
            }
            else -> exchange.sendResponseHeaders(405, -1)
        }
    }

    private fun merge(held: String, sent: String): String {
        val merged = JSONObject(held)
        val patch = JSONObject(sent)
        patch.keys().forEach {
            val was = merged.opt(it)
            val put = patch.get(it)
            // A nested object sent (a profile's event_settings) is merged into the one held.
            merged.put(it, if (was is JSONObject && put is JSONObject) JSONObject(merge(was.toString(), put.toString())) else put)
        }
        return merged.toString()
    }

    private fun respond(exchange: HttpExchange, json: String?, status: Int = if (json == null) 404 else 200) {
        val bytes = (json ?: """{"message":"Not found","status":404}""").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
