/*
 * Stand-in for the SportID sign-in service (https://api.service.example/ in the code), which this
 * build cannot reach. A small HTTP server on 127.0.0.1 that answers the calls of UserAuthApi and
 * LocationImageApi from what it was sent: it registers accounts (a new account is signed in only
 * after it confirms its e-mail, so registering answers no token), checks passwords, issues and
 * refreshes tokens, changes passwords, records reset and verification mail requests and stores
 * avatars and location images. Point the code's SportID base URL at [baseUrl] to use it.
 */
package sportid

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class SportIdServer : AutoCloseable {

    class Account(
        val id: Long,
        var email: String,
        var password: String,
        var firstName: String,
        var lastName: String,
        var dateOfBirth: String?,
        var gender: String?,
        var country: String?,
        var avatar: ByteArray? = null,
    )

    /** A mail the service was asked to send: kind "reset" or "verification". */
    data class MailRequest(val kind: String, val email: String, val app: String?)

    val accounts = mutableListOf<Account>()
    val mails = mutableListOf<MailRequest>()
    val locationImages = mutableMapOf<Long, ByteArray>()

    /** Access token -> account id, and refresh token -> access token it renews. */
    private val tokens = mutableMapOf<String, Long>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val ids = AtomicLong(1)

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            try {
                synchronized(this@SportIdServer) { handle(exchange) }
            } catch (e: Exception) {
                send(exchange, 500, JSONObject().put("message", e.toString()))
            } finally {
                exchange.close()
            }
        }
        start()
    }

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    /** Whether this access token is currently valid. */
    fun isValid(accessToken: String) = synchronized(this) { accessToken in tokens }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val bytes = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val json = if (contentType.startsWith("application/json") && bytes.isNotEmpty()) JSONObject(String(bytes)) else JSONObject()
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        val caller = bearer?.let { tokens[it] }?.let { id -> accounts.firstOrNull { it.id == id } }

        when {
            exchange.requestMethod == "GET" && path.startsWith("avatars/") -> {
                val account = accounts.firstOrNull { it.id == path.removePrefix("avatars/").toLongOrNull() }
                val avatar = account?.avatar ?: return send(exchange, 404, JSONObject().put("message", "Not found"))
                exchange.sendResponseHeaders(200, avatar.size.toLong())
                exchange.responseBody.write(avatar)
            }
            path == "v2/auth/register" -> {
                val email = json.optString("email")
                if (accounts.any { it.email.equals(email, true) }) {
                    return send(exchange, 422, error("The email has already been taken.", "email"))
                }
                val account = Account(
                    ids.getAndIncrement(), email, json.optString("password"),
                    json.optString("first_name"), json.optString("last_name"),
                    json.optString("date_of_birth").ifEmpty { null },
                    json.optString("gender").ifEmpty { null }?.lowercase(),
                    json.optString("country").ifEmpty { null },
                )
                accounts.add(account)
                mails.add(MailRequest("verification", email, json.optString("app").ifEmpty { null }))
                // A new account confirms its e-mail (the verification mail) before it is signed in:
                // the answer holds the user and no token.
                send(exchange, 200, JSONObject().put("user", user(account)))
            }
            path == "v2/auth/login" -> {
                val account = accounts.firstOrNull { it.email.equals(json.optString("email"), true) }
                if (account == null || account.password != json.optString("password")) {
                    return send(exchange, 401, JSONObject().put("message", "These credentials do not match our records."))
                }
                send(exchange, 200, userToken(account))
            }
            path == "v2/auth/logout" -> {
                tokens.remove(json.optString("token"))
                refreshTokens.remove(json.optString("refresh_token"))
                send(exchange, 200, JSONObject())
            }
            path == "v1/token/refresh" -> {
                val old = refreshTokens.remove(json.optString("refresh_token"))
                val id = old?.let { tokens.remove(it) }
                val account = accounts.firstOrNull { it.id == id }
                    ?: return send(exchange, 401, JSONObject().put("message", "Invalid refresh token."))
                send(exchange, 200, userToken(account))
            }
            path == "v1/forgot-password/request" -> {
                mails.add(MailRequest("reset", json.optString("email"), json.optString("app").ifEmpty { null }))
                send(exchange, 200, JSONObject())
            }
            path == "v2/auth/email/resend" -> {
                val account = accounts.firstOrNull { it.email.equals(json.optString("email"), true) }
                    ?: return send(exchange, 404, JSONObject().put("message", "No account with this email."))
                mails.add(MailRequest("verification", account.email, json.optString("app").ifEmpty { null }))
                send(exchange, 200, JSONObject().put("data", user(account)))
            }
            path == "v1/user/update" -> {
                val account = caller ?: return send(exchange, 401, JSONObject().put("message", "Unauthenticated."))
                if (contentType.startsWith("multipart/")) {
                    account.avatar = multipartPart(bytes, contentType)
                } else {
                    if (json.has("new_password")) {
                        if (json.optString("old_password") != account.password) {
                            return send(exchange, 422, error("The current password is incorrect.", "old_password"))
                        }
                        account.password = json.getString("new_password")
                    }
                    if (json.has("avatar_base64")) {
                        val data = json.optString("avatar_base64")
                        account.avatar = if (data.isEmpty()) null else java.util.Base64.getDecoder().decode(data)
                    }
                    if (json.has("first_name")) account.firstName = json.getString("first_name")
                    if (json.has("last_name")) account.lastName = json.getString("last_name")
                    if (json.has("email")) account.email = json.getString("email")
                }
                send(exchange, 200, JSONObject().put("data", user(account)))
            }
            path.startsWith("v1/locations/") && path.endsWith("/update") -> {
                if (caller == null) return send(exchange, 401, JSONObject().put("message", "Unauthenticated."))
                val id = path.removePrefix("v1/locations/").removeSuffix("/update").toLong()
                locationImages[id] = multipartPart(bytes, contentType)
                val location = JSONObject().put("id", id).put("latitude", 0.0).put("longitude", 0.0)
                    .put("images", JSONObject().put("thumbnail", "${baseUrl}locations/$id").put("280x280", "${baseUrl}locations/$id"))
                send(exchange, 200, JSONObject().put("data", location))
            }
            else -> send(exchange, 404, JSONObject().put("message", "Not found"))
        }
    }

    private fun userToken(account: Account): JSONObject {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[token] = account.id
        refreshTokens[refresh] = token
        return JSONObject()
            .put("api_token", JSONObject().put("token", token).put("refresh_token", refresh))
            .put("user", user(account))
    }

    private fun user(account: Account): JSONObject {
        val avatarUrl = account.avatar?.let { "${baseUrl}avatars/${account.id}" }
        return JSONObject()
            .put("id", account.id)
            .put("first_name", account.firstName)
            .put("last_name", account.lastName)
            .put("email", account.email)
            .put("gender", account.gender ?: JSONObject.NULL)
            .put("avatar", JSONObject().put("thumbnail", avatarUrl ?: JSONObject.NULL).put("280x280", avatarUrl ?: JSONObject.NULL))
    }

    private fun error(message: String, field: String) =
        JSONObject().put("message", message).put("errors", JSONObject().put(field, org.json.JSONArray().put(message)))

    // The bytes of the single file part of a multipart body.
    private fun multipartPart(body: ByteArray, contentType: String): ByteArray {
        val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray()
        val start = indexOf(body, "\r\n\r\n".toByteArray(), indexOf(body, boundary, 0)) + 4
        val end = indexOf(body, "\r\n".toByteArray() + boundary, start)
        return body.copyOfRange(start, end)
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    private fun send(exchange: HttpExchange, code: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
