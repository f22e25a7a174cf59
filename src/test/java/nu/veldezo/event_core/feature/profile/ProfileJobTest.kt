package nu.veldezo.event_core.feature.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * P8's jobs (profile, account and settings) run from the app's start: the launcher starts the
 * app for event 183 (features "rankings", "profile"), the test taps as the user does.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    private fun childShown(main: FragmentActivity): Fragment? =
        AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull()

    /** Job 45: the bottom bar's Profile tab, signed out: the anonymous profile with its tour. */
    @Test
    fun profileTabSignedOut() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
    ).use { api ->
        val main = AppStart.launch(api)
        main.findViewById<android.view.View>(R.id.profile)!!.performClick()
        AppStart.idleUntil { childShown(main) is AnonymousProfileFragment }
        assertTrue(childShown(main) is AnonymousProfileFragment)
    }
}
