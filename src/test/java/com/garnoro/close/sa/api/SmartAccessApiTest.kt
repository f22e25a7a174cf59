/*
 * Starts a JDK HttpServer on a free loopback port, points SmartAccessApiCreator.baseUrl at it and
 * drives registerUser and getStatus synchronously. The server records each request body by path
 * and answers every path under v1/ with fixed JSON, so the test checks both what was sent and how
 * the reply was parsed. A logger passed to createApi collects the HTTP log lines.
 */
package com.garnoro.close.sa.api

import android.app.Application
import com.garnoro.close.sa.api.request.GetStatusRequest
import com.garnoro.close.sa.api.request.RegisterUserRequest
import com.sun.net.httpserver.HttpServer
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * Channel registration (job 59) talks to the SmartAccess service; here a tiny local server stands
 * in for it, reached through SmartAccessApiCreator.baseUrl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartAccessApiTest {

    private lateinit var server: HttpServer
    private val received = mutableMapOf<String, String>()
    private val log = StringBuilder()

    @Before
    fun startServer() {
        // Port 0 picks a free port; backlog 0 leaves the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/mobileapp/v1/") { exchange ->
            val path = exchange.requestURI.path
            received[path] = exchange.requestBody.readBytes().decodeToString()
            // Paths ending in user/register get both crypted and payload; any other path gets only
            // payload.
            val answer = if (path.endsWith("user/register")) """{"crypted":"K3Y","payload":"P4YL0AD"}""" else """{"payload":"ST4TUS"}"""
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is sent up front so the client reads a complete body; closing the stream
            // through use ends the exchange.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set with the server's actual port before the test calls createApi.
        SmartAccessApiCreator.baseUrl = "http://127.0.0.1:${server.address.port}/api/mobileapp/"
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun registersTheUserAndReadsTheStatus() {
        val api = SmartAccessApiCreator.createApi(HttpLoggingInterceptor.Logger { log.append(it).append('\n') })

        val registered = api.registerUser(RegisterUserRequest("u1", "e2", "c3", "PUBKEY")).execute().body()!!
        assertEquals("K3Y", registered.crypted)
        assertEquals("P4YL0AD", registered.payload)
        val sent = received["/api/mobileapp/v1/user/register"]!!
        // The sent JSON has to hold pub_key and clus with the values given to RegisterUserRequest.
        assertTrue(sent, sent.contains("\"pub_key\":\"PUBKEY\"") && sent.contains("\"clus\":\"u1\""))

        val status = api.getStatus(GetStatusRequest("u1", "e2", "c3")).execute().body()!!
        assertEquals("ST4TUS", status.payload)
        // The BODY-level log records the exchange for failure reports.
        assertTrue(log.toString(), log.contains("v1/status/get"))
    }
}
