/*
 * Inflates main_nav_graph with placeholder navigators and checks its actions, destinations and
 * argument definitions, plus WeatherForecastBottomSheetArgs.fromBundle on hand-built bundles.
 * Actions are looked up on the graph or on one of its nodes and compared by destinationId; no
 * navigation is performed. Defaults come from the inflated destination through addInDefaultArgs,
 * which separates what the graph fills in from what a caller has to pass.
 */
package app.weather

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.robolectric.RuntimeEnvironment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The weather forecast sheet (job 66) as the app's navigation graph reaches it: the explore and
 * map actions lead to it, and its arguments are read back by WeatherForecastBottomSheetArgs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherForecastNavigationTest {

    /** Records destinations only; the graph is inflated to read its actions and arguments. */
    private class Plain(name: String) : Navigator<NavDestination>() {
        /**
         * Kept in a field because createDestination needs the name after construction.
         */
        private val navigatorName = name
        /**
         * A plain NavDestination still carries the id, actions and arguments read from the XML,
         * which is all these tests use.
         */
        override fun createDestination() = NavDestination(navigatorName)
    }

    /**
     * Built lazily once per test instance; the inflater needs a navigator registered under every
     * element name the graph uses, here navigation plus fragment, dialog and activity, or
     * inflation throws.
     */
    private val graph by lazy {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator("fragment", Plain("fragment"))
        provider.addNavigator("dialog", Plain("dialog"))
        provider.addNavigator("activity", Plain("activity"))
        NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.navigation.main_nav_graph)
    }

    @Test
    fun exploreActionOpensTheSheetWithADayThatIsNotNow() {
        val action = graph.getAction(R.id.action_to_weatherForecastBottomSheet)!!
        assertEquals(R.id.weatherForecastBottomSheet, action.destinationId)
        val sheet = graph.findNode(R.id.weatherForecastBottomSheet)!!

        val args = Bundle().apply { putString("day", "2026-12-14") }
        // addInDefaultArgs merges the destination's declared defaults into the bundle, so isNow
        // reads false although only day was put.
        val merged = sheet.addInDefaultArgs(args)!!
        val read = WeatherForecastBottomSheetArgs.fromBundle(merged)
        assertEquals("2026-12-14", read.day)
        assertFalse(read.isNow)
    }

    @Test
    fun isNowIsReadWhenGiven() {
        val read = WeatherForecastBottomSheetArgs.fromBundle(Bundle().apply {
            putString("day", "today")
            putBoolean("isNow", true)
        })
        assertTrue(read.isNow)
    }

    @Test
    fun aMissingOrNullDayIsRejected() {
        // Both an absent day and a day set to null throw IllegalArgumentException, so fromBundle
        // requires a non-null day.
        assertThrows(IllegalArgumentException::class.java) {
            WeatherForecastBottomSheetArgs.fromBundle(Bundle().apply { putBoolean("isNow", true) })
        }
        assertThrows(IllegalArgumentException::class.java) {
            WeatherForecastBottomSheetArgs.fromBundle(Bundle().apply { putString("day", null) })
        }
    }

    @Test
    fun infoShortcutsAndPushTapsReachTheirSheets() {
        assertEquals(R.id.programBottomSheetFragment, graph.getAction(R.id.action_global_programBottomSheetFragment)!!.destinationId)
        assertEquals(R.id.contactBottomSheetFragment, graph.getAction(R.id.action_global_contactBottomSheetFragment)!!.destinationId)
        assertEquals(R.id.explore, graph.getAction(R.id.action_global_explore)!!.destinationId)
        // This action is defined on the explore node rather than on the graph, so it is looked up
        // there.
        assertEquals(
            R.id.notificationsFragment,
            graph.findNode(R.id.explore)!!.getAction(R.id.action_explore_to_notificationsFragment)!!.destinationId
        )
    }

    @Test
    fun theAlertSheetTakesTheDateItsViewModelRequires() {
        val sheet = graph.findNode(R.id.weatherAlertDetailBottomSheet)!!
        // Not nullable and without a default, so every caller reaching the sheet has to pass a
        // date.
        val date = sheet.arguments["date"]!!
        assertFalse(date.isNullable)
        assertFalse(date.isDefaultValuePresent)
    }
}
