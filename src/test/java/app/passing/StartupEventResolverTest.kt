/*
 * Runs the startup event resolver against a JDK HttpServer on a free loopback port. Its handler
 * answers three kinds of request: one event by id, an events page whose pagination total comes
 * from eventsTotal, and a 404 JSON body for every other path. Before each test the server starts
 * and BaseUrls.api is pointed at it, so the component's API clients reach it. After each test the
 * server stops. The tests check the returned StartupState and what the resolver leaves in the
 * event repository, AppPreferences and ThemeColors.
 */
package app.passing

import app.app.component.BaseUrls
import app.display.StartupDone
import app.prefs.AppPreferences
import com.sun.net.httpserver.HttpServer
import injection.SingletonComponentImpl
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors
import java.net.InetSocketAddress

/**
 * The start's choice of the first screen: the selected event is fetched from the REST API (a
 * small server on 127.0.0.1, reached through the base-URL setting) and becomes the app's event,
 * or the app falls back to the events overview.
 */
@RunWith(RobolectricTestRunner::class)
class StartupEventResolverTest {

    /**
     * Port 0 lets the system choose a free port, which is read back from server.address when
     * BaseUrls.api is set; a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The total reported in the events page. The last test raises it to 2 while the page still
     * lists only event 7.
     */
    private var eventsTotal = 1

    private fun event(id: Long, name: String) = """{"id":$id,"name":"$name","state":"during"}"""

    @Before
    fun startServer() {
        // A single context on the root path handles every request. The path alone picks the status
        // and body, so a path such as /events/404 falls through to the 404 answer.
        server.createContext("/") { exchange ->
            val (code, body) = when (exchange.requestURI.path) {
                "/events/183" -> 200 to event(183, "Running Festival")
                "/events" -> 200 to """{"meta":{"pagination":{"total":$eventsTotal,"count":1,"per_page":20,"current_page":1,"total_pages":1,"links":{}}},"events":[${event(7, "Only Event")}]}"""
                else -> 404 to """{"message":"Not found","status":404}"""
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length given is the byte count of the encoded body, and the headers must be sent
            // before the body is written.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set only after start() so that the bound port is known.
        BaseUrls.api = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stopServer() = server.stop(0)

    private val component: SingletonComponentImpl
        get() = (RuntimeEnvironment.getApplication() as EventApplication).generatedComponent() as SingletonComponentImpl

    @Test
    fun theSelectedEventIsFetchedStoredAndSet() = runBlocking {
        val state = component.startupEventResolverProvider.get().resolveStartupEvent(183)

        assertEquals("Running Festival", (state as StartupState.EventApp).event.name)
        assertEquals("Running Festival", component.eventRepositoryProvider.get().getEventById(183)?.name)
        assertEquals(183L, AppPreferences.selectedEventId)
        assertEquals(183L, ThemeColors.eventId)
    }

    @Test
    fun aGoneEventIsDroppedAndTheOverviewShown() = runBlocking {
        val repository = component.eventRepositoryProvider.get()
        // Loads event 183 from the server, then stores a copy under id 404 and selects it. The
        // server answers that id with 404, so the resolver meets a stored, selected event that the
        // API no longer has.
        repository.refreshEvent(183)
        val gone = repository.getEventById(183)!!.copy(id = 404)
        repository.saveEvent(gone)
        AppPreferences.selectedEventId = 404

        val state = component.startupEventResolverProvider.get().resolveStartupEvent(404)

        // Identity check: the resolver hands back the shared StartupDone instance, and in this
        // case it also clears the selection and deletes the stored event.
        assertSame(StartupDone.instance, state)
        assertNull(AppPreferences.selectedEventId)
        assertNull(repository.getEventById(404))
    }

    @Test
    fun withoutASelectionOnlyASingleEventIsOpened() = runBlocking {
        val resolver = component.startupEventResolverProvider.get()
        // With eventsTotal at 1, the page's only event, 7, is opened.
        assertEquals(7L, (resolver.resolveFirstPageEvent() as StartupState.EventApp).event.id)

        // The page still lists only event 7, but a total of 2 now gives StartupDone, so the choice
        // follows the pagination total and not the number of listed items.
        eventsTotal = 2
        assertSame(StartupDone.instance, resolver.resolveFirstPageEvent())
    }
}
