/*
 * Runs GpsPingRepository and AuthWrapper against a Supabase client on SupabaseStandIn's URL with
 * Auth, Postgrest and Realtime, plus a fresh EventDatabase whose gps-ping and participant DAOs the
 * repository writes. The first test seeds gps_pings rows and starts observeGpsPings in its own
 * job. It waits for stored pings and a realtime subscriber, then inserts a changed row and waits
 * for it to arrive. The second uploads two locally stored pings and checks the table and the
 * emptied DAO. The third refreshes the session twice and expects one anonymous user.
 */
package app.sync

import android.app.Application
import app.api.ApiMoshi
import auth.AuthWrapper
import converter.MoshiSerializer
import nu.veldezo.event_core.data.db.EventDatabase
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import nu.veldezo.event_core.data.model.Participant
import org.json.JSONObject
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.SupabaseStandIn

/**
 * The GPS pings kept on the device go to Supabase's gps_pings table (the Supabase stand-in) and are
 * dropped once sent; the start's session refresh signs in anonymously; the rows of the followed
 * participants, and their realtime changes, are stored as their latest pings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsPingRepositoryTest {

    private val supabase = SupabaseStandIn()
    private val client = createSupabaseClient(supabase.url(), "anon-key") {
        // Rows are encoded and decoded with the same ApiMoshi the app's API uses.
        defaultSerializer = MoshiSerializer(ApiMoshi.moshi, 3)
        // The session in memory: the JVM client's default store is the machine's Java preferences, kept
        // across runs under the server's host and port, where an earlier run's live session for a port
        // this stand-in got again would load as signed in (and no sign-in would be made).
        install(Auth) { sessionManager = MemorySessionManager() }
        install(Postgrest)
        install(Realtime)
    }
    private val database = EventDatabase.create(RuntimeEnvironment.getApplication(), null)
    private val repository = GpsPingRepository(ApiMoshi.moshi, client, database.gpsPingDao(), database.participantDao())

    @After
    fun tearDown() {
        database.close()
        supabase.close()
    }

    /**
     * Participant 42 is embedded both in the local pings and in the table rows.
     */
    private val participantJson = """{"id":42,"first_name":"Ada","last_name":"Runner","chip_code":null,"start_number":"101",
             "start":"2026-04-12T07:00:00Z","ranking_start":null,"finish_time":null,"race_id":5,"race_distance":10000.0,
             "gender":null,"state":"during","positions":{},"speed":3.5,"is_following":false,"is_linked_participant":true,
             "profile":null,"event":null,"race":null,"last_passing":null,"paused_at":null,"gps_enabled":true,
             "can_be_followed":true}"""

    /**
     * Minute and distance follow the id: ping 1 is at minute 11 with distanceFromStart 100.0, and
     * ping 2 at minute 12 with 200.0. The id must be one digit to keep the timestamp valid.
     */
    private fun ping(id: Long) = ApiMoshi.moshi.adapter(GpsPingEntity::class.java).fromJson(
        """{"id":$id,"userId":"runner-1","latitude":-33.86,"longitude":151.2,"speed":3.5,
           "timestamp":"2026-04-12T07:1$id:00Z","distanceFromStart":${id * 100.0},
           "participant":$participantJson}"""
    )!!

    /** A gps_pings row as the table holds it. */
    private fun row(id: Long, latitude: Double) = JSONObject(
        """{"id":$id,"user_id":"runner-1","latitude":$latitude,"longitude":151.2,"speed":3.5,
           "timestamp":"2026-04-12T07:20:00Z","distance_from_start":500.0,"participant":$participantJson}"""
    )

    /**
     * Polls every 50 ms and throws a timeout cancellation after 20 s, so a stuck wait fails the
     * test instead of hanging it.
     */
    private suspend fun waitFor(check: suspend () -> Boolean) = withTimeout(20_000) { while (!check()) delay(50) }

    @Test
    fun realtimeRowsOfTheParticipantsAreStoredAsTheirLatestPings() = runBlocking {
        // The participant is stored first so that getParticipantById(42) can later show its
        // lastGpsPing.
        database.participantDao().insert(ApiMoshi.moshi.adapter(Participant::class.java).fromJson(participantJson)!!)
        supabase.insert("gps_pings", row(42, -33.86))
        supabase.insert("gps_pings", row(43, -33.80))

        // Runs in its own job on the IO dispatcher while this coroutine polls, and is cancelled at
        // the end of the test.
        val following = launch(Dispatchers.IO) { repository.observeGpsPings(listOf(42)) }
        // Waits both for the first stored rows and for exactly one realtime subscription on
        // gps_pings, so the insert below comes after the subscription.
        waitFor { database.gpsPingDao().getAll().isNotEmpty() && supabase.subscribers("gps_pings") == 1 }
        assertEquals(listOf(42L), database.gpsPingDao().getAll().map { it.id })

        // The same row id with a new latitude can reach the device only through the realtime
        // subscription.
        supabase.insert("gps_pings", row(42, -33.87))
        waitFor { database.participantDao().getParticipantById(42)?.lastGpsPing?.latitude == -33.87 }
        // The stored list holds one ping with the new latitude, so the change replaced the earlier
        // ping 42 instead of adding a second.
        assertEquals(listOf(-33.87), database.gpsPingDao().getAll().map { it.latitude })
        following.cancel()
    }

    @Test
    fun pendingPingsAreSentToTheGpsPingsTableAndDropped() = runBlocking {
        database.gpsPingDao().insert(ping(1))
        database.gpsPingDao().insert(ping(2))

        val result = repository.uploadPendingPings()

        assertEquals(Status.SUCCESS, result.status)
        val rows = supabase.rows("gps_pings")
        // Sorted so the check does not depend on the order in which the two pings were sent.
        assertEquals(listOf(1L, 2L), rows.map { it.getLong("id") }.sorted())
        assertEquals("runner-1", rows.first().getString("user_id"))
        assertEquals(42L, rows.first().getJSONObject("participant").getLong("id"))
        // After a successful upload the sent pings are gone from the DAO.
        assertTrue(database.gpsPingDao().getAll().isEmpty())
    }

    @Test
    fun refreshSessionSignsInAnonymouslyOnce() = runBlocking {
        val wrapper = AuthWrapper(client.auth)
        // Lets the Auth plugin finish loading from its empty in-memory session store before the
        // first refresh.
        client.auth.awaitInitialization()

        wrapper.refreshSession()
        wrapper.refreshSession()

        // The second refresh reuses the first session, so the server holds one user, and that user
        // is the client's current user.
        assertEquals(1, supabase.users.size)
        assertEquals(supabase.users.first(), client.auth.currentUserOrNull()?.id)
    }
}
