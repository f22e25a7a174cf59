/*
 * Builds a new SingletonComponentImpl from AppModule for each test. Before that it points the
 * preferences at event 183 and BaseUrls.api at RestApiStandIn, which serves the given JSON array
 * of races. The races are fetched into the repository first. The view model is then made through
 * viewModelProviders with a SavedStateHandle holding selectedRaceId. Its uiState is observed while
 * the main looper is pumped, and the tests check how races are grouped into RaceDate blocks and
 * which race and day are selected.
 */
package app.racelist

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.api.ApiMoshi
import app.app.component.BaseUrls
import app.prefs.AppPreferences
import injection.SingletonComponentImpl
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import modules.AppModule
import nu.veldezo.event_core.data.model.Race
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.RestApiStandIn

/**
 * The race picker (job 36): its view model, made by the app component's view-model map, lists the
 * event's races stored from the REST stand-in, grouped by day when there are many.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaceListViewModelTest {

    private val server = RestApiStandIn()

    @After
    fun tearDown() = server.close()

    /**
     * Day and hour are each pasted after a literal 0, so both must be single digits; race(2, 7, 8)
     * starts on day 7 at 08:00 UTC.
     */
    private fun race(id: Long, day: Int, hour: Int) =
        """{"id":$id,"name":"Race $id","start":"2026-06-0${day}T0$hour:00:00Z","distance":10000.0,"state":"before",
           "sport":"running","start_type":"guntime","route":null}"""

    private fun viewModel(selectedRaceId: Long, races: List<String>): RaceListViewModel {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.moshi = ApiMoshi.moshi
        AppPreferences.defaultPreferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // The same event id appears in the served path and in fetchRaces below.
        AppPreferences.selectedEventId = 183L
        BaseUrls.api = server.url()
        server.put("events/183/races", races.joinToString(",", "[", "]"))
        // A new component per call, so its repositories are built only after BaseUrls.api and the
        // preferences are set.
        val component = SingletonComponentImpl(AppModule(app))
        // The races are stored before the view model is created.
        runBlocking { component.raceRepositoryProvider.get().fetchRaces(183L) }
        return component.viewModelProviders.getValue(RaceListViewModel::class.java)(
            SavedStateHandle(mapOf("selectedRaceId" to selectedRaceId))
        ) as RaceListViewModel
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round so that
     * work finished on other threads can post to uiState. Returns the first emitted list, or
     * fails.
     */
    private fun RaceListViewModel.items(): List<SelectableItem<Any>> {
        var items: List<SelectableItem<Any>>? = null
        uiState.observeForever { items = it }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (items != null) return items!!
            Thread.sleep(25)
        }
        error("no races listed")
    }

    @Test
    fun aFewRacesAreOneOpenBlockWithTheCurrentRaceMarked() {
        // On day 7, race 2 starts at 08:00 and race 1 at 09:00; race 3 is on day 8. Start order is
        // therefore 2, 1, 3, and three races stay as one undated block.
        val viewModel = viewModel(2, listOf(race(1, 7, 9), race(2, 7, 8), race(3, 8, 9)))

        val items = viewModel.items()

        assertEquals(1, items.size)
        val block = items.single().item as RaceDate
        assertNull(block.date)
        // In start order; only the selected race is marked.
        assertEquals(listOf(2L, 1L, 3L), block.races.map { (it.item as Race).id })
        assertEquals(listOf(true, false, false), block.races.map { it.isSelected })
    }

    @Test
    fun manyRacesAreGroupedByDayAndOnlyTheDayOfTheCurrentRaceIsOpen() {
        // Ids 1 to 4 fall on day 7 and ids 5 to 7 on day 8, each at hour id % 4 + 1. Race 6 starts
        // at 03:00 on day 8, and day 8 holds three races.
        val races = (1L..7L).map { race(it, if (it <= 4) 7 else 8, (it % 4 + 1).toInt()) }
        val viewModel = viewModel(6, races)

        var items = viewModel.items()
        // An early emission may not yet mark any day, so uiState is re-read for up to 200 rounds
        // until some block is selected.
        repeat(200) {
            if (items.any { it.isSelected }) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
            items = viewModel.uiState.value ?: items
        }

        assertEquals(listOf(LocalDate.of(2026, 6, 7), LocalDate.of(2026, 6, 8)), items.map { (it.item as RaceDate).date })
        assertEquals(listOf(false, true), items.map { it.isSelected })
        assertEquals(3, (items[1].item as RaceDate).races.size)
    }
}
