/*
 * Stand-in for the Supabase project the app uses (Auth, PostgREST, Realtime and Functions), on
 * 127.0.0.1: anonymous sign-in hands out a session for a new user; rows POSTed to a table
 * (/rest/v1/<table>, e.g. gps_pings) are kept and served back by GET, filtered by `col=eq.value`
 * and `col=in.(a,b)` query parameters, and each one is sent as an INSERT change to the realtime
 * channels (websocket /realtime/v1/websocket, Phoenix messages) that joined for that table and
 * filter; a function (/functions/v1/<name>, e.g. the elevation function) answers with the reply put
 * for it. Start it from the run or test that needs it and point BaseUrls.supabase at url().
 */
package standin

import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

/**
 * Serves Supabase-like Auth, table, function and realtime calls on a local port from memory: each
 * accepted connection gets its own thread that reads raw HTTP requests, and a websocket upgrade
 * hands that connection to the realtime loop. Rows from POST or insert are stored, then framed to
 * each joined subscription whose table, event and filter match.
 */
class SupabaseStandIn : AutoCloseable {

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val tables = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    private val functionReplies = ConcurrentHashMap<String, String>()

    /** A realtime channel's postgres_changes subscription, with the id the join's reply gave it. */
    private class Subscription(val out: OutputStream, val topic: String, val id: Long, val config: JSONObject)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val subscriptionIds = AtomicLong(1)

    /** The users signed in, by id. */
    val users: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        thread(isDaemon = true) {
            while (true) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { socket.use { serve(it) } }
            }
        }
    }

    fun url(): String = "http://127.0.0.1:${server.localPort}"

    /** The rows held in a table. */
    fun rows(table: String): List<JSONObject> = tables[table].orEmpty()

    /** The number of realtime subscriptions joined to a table. */
    fun subscribers(table: String): Int = subscriptions.count { it.config.optString("table") == table }

    /** Keeps a row, as a POST does, and sends it as an INSERT change to the subscribed channels. */
    fun insert(table: String, row: JSONObject) {
        tables.getOrPut(table) { CopyOnWriteArrayList() } += row
        for (sub in subscriptions) {
            val config = sub.config
            if (config.optString("table") != table || config.optString("event", "*") !in setOf("*", "INSERT")) continue
            if (!matches(row, listOfNotNull(config.optString("filter").takeIf { it.isNotEmpty() }))) continue
            // Every column is reported with type text, unlike Supabase Realtime, which gives each
            // column's own database type.
            val columns = JSONArray(row.keys().asSequence().map { JSONObject().put("name", it).put("type", "text") }.toList())
            val data = JSONObject().put("schema", config.optString("schema", "public")).put("table", table)
                .put("type", "INSERT").put("commit_timestamp", Instant.now().toString()).put("columns", columns).put("record", row)
            send(sub.out, JSONObject().put("topic", sub.topic).put("event", "postgres_changes")
                .put("payload", JSONObject().put("ids", JSONArray().put(sub.id)).put("data", data)).put("ref", JSONObject.NULL))
        }
    }

    /** Sets what a function answers. */
    fun putFunctionReply(name: String, json: String) {
        functionReplies[name] = json
    }

    private fun serve(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val output = socket.getOutputStream()
        while (true) {
            val requestLine = readLine(input) ?: return
            if (requestLine.isEmpty()) continue
            val headers = generateSequence { readLine(input)?.takeIf { it.isNotEmpty() } }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val (method, target) = requestLine.split(" ")
            if (headers["upgrade"].equals("websocket", ignoreCase = true)) return realtime(input, output, headers)
            val body = if (headers["transfer-encoding"].equals("chunked", ignoreCase = true)) {
                generateSequence { readLine(input)?.trim()?.toInt(16)?.takeIf { it > 0 } }
                    .map { size -> input.readNBytes(size).also { readLine(input) } }.fold(ByteArray(0)) { a, b -> a + b }
                    .also { readLine(input) }
            } else {
                input.readNBytes(headers["content-length"]?.toInt() ?: 0)
            }
            val (status, json) = handle(method, target.substringBefore('?'), target.substringAfter('?', ""), body.toString(Charsets.UTF_8))
            val bytes = json?.toByteArray() ?: ByteArray(0)
            val head = "HTTP/1.1 $status X\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\n\r\n"
            output.write(head.toByteArray() + bytes)
            output.flush()
        }
    }

    private fun handle(method: String, path: String, query: String, body: String): Pair<Int, String?> = when {
        // Any signup POST makes a new anonymous user whose access token is a plain string rather
        // than the signed JWT Supabase Auth issues; no key is checked.
        path == "/auth/v1/signup" && method == "POST" -> 200 to session()
        // The user is not looked up from the bearer token as Supabase Auth does: the id comes from
        // the users set alone, or is empty before any sign-in.
        path == "/auth/v1/user" -> 200 to JSONObject().put("id", users.lastOrNull() ?: "").toString()
        path.startsWith("/rest/v1/") -> table(method, path.removePrefix("/rest/v1/"), query, body)
        path.startsWith("/functions/v1/") -> functionReplies[path.removePrefix("/functions/v1/")]
            ?.let { 200 to it } ?: (404 to """{"message":"Function not found"}""")
        else -> 404 to """{"message":"Not found"}"""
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

    private fun table(method: String, table: String, query: String, body: String): Pair<Int, String?> {
        val rows = tables.getOrPut(table) { CopyOnWriteArrayList() }
        return when (method) {
            "POST" -> {
                // The stored rows are always sent back with 201, whereas PostgREST answers without
                // a body unless the request asks for a representation.
                val added = if (body.trimStart().startsWith("[")) JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } else listOf(JSONObject(body))
                added.forEach { insert(table, it) }
                201 to JSONArray(added).toString()
            }
            "GET" -> {
                val filters = query.split("&").filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
                200 to JSONArray(rows.filter { matches(it, filters) }).toString()
            }
            "DELETE" -> {
                // Every row is removed and the query's filters are ignored, unlike PostgREST,
                // which deletes only the matching rows.
                rows.clear()
                204 to null
            }
            else -> 405 to null
        }
    }

    /** Whether the row passes every `col=eq.value` and `col=in.(a,b)` filter (others, e.g. select, are not filters). */
    private fun matches(row: JSONObject, filters: List<String>): Boolean = filters.all { filter ->
        val column = filter.substringBefore('=')
        val value = filter.substringAfter('=')
        when {
            // Operators other than eq and in, such as gt or order, let every row through, whereas
            // PostgREST applies them.
            value.startsWith("eq.") -> row.opt(column)?.toString() == value.removePrefix("eq.")
            value.startsWith("in.(") -> row.opt(column)?.toString() in value.removePrefix("in.(").removeSuffix(")").split(",")
            else -> true
        }
    }

    /** The realtime websocket: joins a channel's postgres_changes (each given an id), answers heartbeats. */
    private fun realtime(input: InputStream, output: OutputStream, headers: Map<String, String>) {
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((headers["sec-websocket-key"] + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        output.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        output.flush()
        try {
            while (true) {
                val b0 = input.read()
                if (b0 < 0) return
                val b1 = input.read()
                var length = (b1 and 0x7f).toLong()
                if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
                else if (length == 127L) length = (0 until 8).fold(0L) { l, _ -> (l shl 8) or input.read().toLong() }
                val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
                val data = input.readNBytes(length.toInt())
                mask?.let { for (i in data.indices) data[i] = (data[i].toInt() xor it[i % 4].toInt()).toByte() }
                when (b0 and 0x0f) {
                    0x8 -> return
                    0x9 -> frame(output, 0xA, data)
                    0x1 -> message(output, JSONObject(data.toString(Charsets.UTF_8)))
                }
            }
        } finally {
            subscriptions.removeAll { it.out === output }
        }
    }

    private fun message(output: OutputStream, message: JSONObject) {
        val topic = message.optString("topic")
        val response = JSONObject()
        when (message.optString("event")) {
            "heartbeat" -> Unit
            "phx_join" -> {
                val changes = message.optJSONObject("payload")?.optJSONObject("config")?.optJSONArray("postgres_changes") ?: JSONArray()
                val joined = JSONArray()
                for (i in 0 until changes.length()) {
                    val config = JSONObject(changes.getJSONObject(i).toString()).put("id", subscriptionIds.getAndIncrement())
                    subscriptions += Subscription(output, topic, config.getLong("id"), config)
                    joined.put(config)
                }
                response.put("postgres_changes", joined)
            }
            "phx_leave" -> subscriptions.removeAll { it.out === output && it.topic == topic }
            else -> return
        }
        send(output, JSONObject().put("topic", topic).put("event", "phx_reply")
            .put("payload", JSONObject().put("status", "ok").put("response", response)).put("ref", message.opt("ref")))
    }

    private fun send(output: OutputStream, message: JSONObject) = frame(output, 0x1, message.toString().toByteArray())

    private fun frame(output: OutputStream, opcode: Int, data: ByteArray) = synchronized(output) {
        val length = when {
            data.size < 126 -> byteArrayOf(data.size.toByte())
            data.size < 65536 -> byteArrayOf(126, (data.size shr 8).toByte(), data.size.toByte())
            else -> byteArrayOf(127) + ByteArray(8) { (data.size.toLong() shr (56 - 8 * it)).toByte() }
        }
        output.write(byteArrayOf((0x80 or opcode).toByte()) + length + data)
        output.flush()
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().removeSuffix("\r")
            line.append(c.toChar())
        }
    }

    override fun close() = server.close()
}
