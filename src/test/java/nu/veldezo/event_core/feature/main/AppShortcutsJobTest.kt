/*
 * Launches the main screen against an API object serving one event with rankings, profile and
 * weather features, then reads the dynamic shortcuts that screen registers. Each shortcut's intent
 * starts a fresh activity, and the test waits until its nav host shows the expected destination
 * and fragment. The collected pairs are compared with the expected map. The live tracking shortcut
 * must first dismiss an image overlay with back.
 */
package nu.veldezo.event_core.feature.main

import androidx.core.content.pm.ShortcutManagerCompat
import app.app.component.BaseUrls
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 4: the main screen offers its five app shortcuts to the launcher; each shortcut's intent,
 * started as the launcher starts it, opens the main screen on its own screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppShortcutsJobTest {

    /**
     * Shortcut ID to the expected navigation destination ID and top fragment class; the final
     * assertion compares whole maps, so every shortcut needs an entry here.
     */
    private val opens = mapOf(
        "open_live_tracking" to (R.id.tracking to TrackingMapFragment::class.java),
        "open_connect_start_number" to (R.id.profileStartNumberBottomSheetFragment to ProfileStartNumberBottomSheetFragment::class.java),
        "open_ranking_screen" to (R.id.ranking_list to RankingListFragment::class.java),
        "open_selfie_screen" to (R.id.selfie to SelfieFragment::class.java),
        "open_weather_forecast" to (R.id.weatherForecastBottomSheet to WeatherForecastBottomSheet::class.java),
    )

    @Test
    fun eachShortcutOpensItsScreen() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile", "weather"))),
    ).use { api ->
        api.put("GET weather/-33.86/151.21", ApiStandIn.weatherNow)
        // The weather base URL is set inside the argument, so it takes effect before launch and
        // points at the path registered by put above.
        val main = AppStart.launch(api.also { BaseUrls.weather = it.url + "weather/" }, onboarded = nu.veldezo.event_core.data.model.OnboardingPart.First)
        // Keyed by shortcut ID; duplicate IDs would collapse to the last shortcut.
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(main).associateBy { it.id }
        // Set equality fails on any missing or extra shortcut, in any order.
        assertEquals(opens.keys, shortcuts.keys)
        val shown = opens.keys.associateWith { id ->
            val opened = Robolectric.buildActivity(main.javaClass, shortcuts.getValue(id).intent).setup().get()
            val host = AppStart.navHost(opened)
            val (destination, screen) = opens.getValue(id)
            // The tracking intro (once per event) shows the tracking image over the map; back closes it.
            if (id == "open_live_tracking") {
                AppStart.idleUntil { host.childFragmentManager.fragments.lastOrNull() is nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment }
                (opened as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            }
            // Both the destination and the top fragment must match, so a matching destination
            // alone does not end the wait.
            AppStart.idleUntil { host.navController.currentDestination?.id == destination && screen.isInstance(host.childFragmentManager.fragments.lastOrNull()) }
            // Same pair shape as the values in opens, so the maps compare directly.
            host.navController.currentDestination?.id to host.childFragmentManager.fragments.lastOrNull()?.javaClass
        }
        println("AppShortcutsJobTest: $shown")
        assertEquals(opens, shown)
    }
}
