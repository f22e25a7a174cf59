package app.ranking

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rankings' navigation: the Directions classes of the rankings list, run through the app's
 * navigation graph, reach the race picker, filter and search with the arguments those screens read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingNavigationTest {

    /** Stands in for the fragment and dialog navigators, which need an activity. */
    open class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
    }

    @Navigator.Name("fragment")
    class Fragments : Screens()

    @Navigator.Name("dialog")
    class Dialogs : Screens()

    private fun rankingsController(): NavController {
        val controller = NavController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator(Fragments())
        controller.navigatorProvider.addNavigator(Dialogs())
        val graph = controller.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.ranking_list)
        controller.setGraph(graph, null)
        return controller
    }

    @Test
    fun racePickerGetsTheSelectedRace() {
        val controller = rankingsController()
        controller.navigate(ActionRankingListToRaceList(42L))
        val entry = controller.currentBackStackEntry!!
        assertEquals(R.id.race_list, entry.destination.id)
        assertEquals(42L, entry.arguments!!.getLong("selectedRaceId"))
    }

    @Test
    fun searchAndFilterGetTheirIds() {
        val controller = rankingsController()
        controller.navigate(ActionRankingListToSearchRankingFragment(7L, 9L))
        val search = controller.currentBackStackEntry!!
        assertEquals(R.id.searchRankingFragment, search.destination.id)
        assertEquals(7L, search.arguments!!.getLong("raceId"))
        assertEquals(9L, search.arguments!!.getLong("rankingId"))

        controller.popBackStack()
        controller.navigate(ActionRankingListToRankingFilterFragment(9L))
        val filter = controller.currentBackStackEntry!!
        assertEquals(R.id.rankingFilterFragment, filter.destination.id)
        assertEquals(9L, filter.arguments!!.getLong("rankingId"))
    }
}
