/*
 * Checks that handleSignIn keeps stored races when clearUserData is false and removes them when it
 * is true. A race is written directly through the race DAO. After each sign-in it is read back
 * through the race repository's flow, and both use the database that the application's generated
 * component provides.
 */
package app.passing

import injection.SingletonComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZonedDateTime

/** After a sign-in the previous account's stored data is dropped only when asked to. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    /**
     * Looks the component up from the running test application on every read, so the repository,
     * the DAO and the session manager all come from that one component.
     */
    private val component: SingletonComponentImpl
        get() = (RuntimeEnvironment.getApplication() as EventApplication).generatedComponent() as SingletonComponentImpl

    @Test
    fun storedRacesAreDroppedOnlyWhenTheAccountChanged() = runBlocking {
        val races = component.raceRepositoryProvider.get()
        val dao = component.eventDatabaseProvider.get().raceDao()
        val race = Race(1, "10K", ZonedDateTime.parse("2026-04-12T09:00:00Z"), 10000.0, RaceState.BEFORE,
            Sport.RUNNING, RaceStartType.GUNTIME, route = null)
        // Stored straight through the DAO with no API call, so the repository's flow starts out
        // holding only race 1.
        dao.saveAllIncludingTimelines(listOf(race))
        val sessions = component.passingSessionManagerProvider.get()

        // The keeping call runs first, so the later empty list shows that only the clearing call
        // removed the race.
        sessions.handleSignIn(clearUserData = false)
        // first() takes the flow's current content once and stops collecting.
        assertEquals(listOf(1L), races.getAllRaces().first().map { it.id })

        sessions.handleSignIn(clearUserData = true)
        assertEquals(emptyList<Long>(), races.getAllRaces().first().map { it.id })
    }
}
