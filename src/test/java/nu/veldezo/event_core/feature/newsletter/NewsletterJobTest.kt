package nu.veldezo.event_core.feature.newsletter

import android.view.View
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 71: the newsletter opt-in with the profile's arguments (ProfileToNewsletterAction's);
 * "sign up" subscribes and saves the newsletter choice on the event profile.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterJobTest {

    @Test
    fun signUpSubscribesAndSavesTheChoice() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = mapOf("POST newsletter/subscribe" to "{}"),
    ).use { api ->
        val main = AppStart.launch(api)
        val nav = AppStart.navHost(main).navController
        // The sheet with the arguments the profile's ProfileToNewsletterAction gives it (the profile
        // tab itself doesn't start yet: its Hilt base fails on attach).
        nav.navigate(R.id.newsletterBottomSheetFragment, android.os.Bundle().apply {
            putBoolean("isFromProfile", true)
            putBoolean("isGeneralUpdate", false)
        })
        AppStart.idleUntil { AppStart.navHost(main).childFragmentManager.fragments.lastOrNull() is NewsletterBottomSheetFragment }
        val sheet = AppStart.navHost(main).childFragmentManager.fragments.last() as NewsletterBottomSheetFragment
        println("NewsletterJobTest: sheet texts ${AppStart.texts(sheet.requireView())}")
        sheet.requireView().findViewById<View>(R.id.signUpBtn)!!.performClick()
        AppStart.idleUntil { api.received.any { it.path.startsWith("/v1/events/183/profile") && it.method == "POST" } }
        println("NewsletterJobTest: calls ${api.received.joinToString { it.method + " " + it.path + " " + it.body }}")
        assertTrue(api.received.any { it.method == "POST" && it.path.startsWith("/v1/newsletter/subscribe") && "\"newsletter\":true" in it.body })
        assertTrue(api.received.any { it.method == "POST" && it.path.startsWith("/v1/events/183/profile") && "\"newsletter\":true" in it.body })
    }
}
