package app.sync

import android.app.Application
import app.api.ApiMoshi
import auth.AuthWrapper
import converter.MoshiSerializer
import nu.veldezo.event_core.data.db.EventDatabase
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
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
 * dropped once sent; the start's session refresh signs in anonymously.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsPingRepositoryTest {

    private val supabase = SupabaseStandIn()
    private val client = createSupabaseClient(supabase.url(), "anon-key") {
        defaultSerializer = MoshiSerializer(ApiMoshi.moshi, 3)
        install(Auth)
        install(Postgrest)
    }
    private val database = EventDatabase.create(RuntimeEnvironment.getApplication(), null)
    private val repository = GpsPingRepository(ApiMoshi.moshi, client, database.gpsPingDao(), database.participantDao())

    @After
    fun tearDown() {
        database.close()
        supabase.close()
    }

    private fun ping(id: Long) = ApiMoshi.moshi.adapter(GpsPingEntity::class.java).fromJson(
        """{"id":$id,"userId":"runner-1","latitude":-33.86,"longitude":151.2,"speed":3.5,
           "timestamp":"2026-04-12T07:1$id:00Z","distanceFromStart":${id * 100.0},
           "participant":{"id":42,"first_name":"Ada","last_name":"Runner","chip_code":null,"start_number":"101",
             "start":"2026-04-12T07:00:00Z","ranking_start":null,"finish_time":null,"race_id":5,"race_distance":10000.0,
             "gender":null,"state":"during","positions":{},"speed":3.5,"is_following":false,"is_linked_participant":true,
             "profile":null,"event":null,"race":null,"last_passing":null,"paused_at":null,"gps_enabled":true,
             "can_be_followed":true}}"""
    )!!

    @Test
    fun pendingPingsAreSentToTheGpsPingsTableAndDropped() = runBlocking {
        database.gpsPingDao().insert(ping(1))
        database.gpsPingDao().insert(ping(2))

        val result = repository.uploadPendingPings()

        assertEquals(Status.SUCCESS, result.status)
        val rows = supabase.rows("gps_pings")
        assertEquals(listOf(1L, 2L), rows.map { it.getLong("id") }.sorted())
        assertEquals("runner-1", rows.first().getString("user_id"))
        assertEquals(42L, rows.first().getJSONObject("participant").getLong("id"))
        assertTrue(database.gpsPingDao().getAll().isEmpty())
    }

    @Test
    fun refreshSessionSignsInAnonymouslyOnce() = runBlocking {
        val wrapper = AuthWrapper(client.auth)
        client.auth.awaitInitialization()

        wrapper.refreshSession()
        wrapper.refreshSession()

        assertEquals(1, supabase.users.size)
        assertEquals(supabase.users.first(), client.auth.currentUserOrNull()?.id)
    }
}
