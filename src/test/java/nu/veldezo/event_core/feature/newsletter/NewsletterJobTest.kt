/*
 * Robolectric tests of the newsletter opt-in against ApiStandIn for event 812, whose timeline
 * holds a general update followed by a newsletter card and whose profile routes all answer the
 * same profile. Helpers read and tap Compose content through the semantics tree: nodes flattens
 * it, composeTexts collects its texts, and tapActivate invokes the first clickable node. sent
 * decides success by scanning recorded POSTs for a newsletter flag set to true. The sign-in test
 * also runs SportIdServer, and signIn drives the login activity and hands its result back to the
 * main activity.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.SportIdEnvironment
import nu.veldezo.sportid.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sportid.SportIdServer

/**
 * Job 71: the newsletter opt-in, run from the app's start for event 812: the timeline's newsletter
 * card and the sheet ("not now" / sign up) that a sign-in opens; both subscribe and save the
 * newsletter choice on the event profile.
 */
@RunWith(RobolectricTestRunner::class)
class NewsletterJobTest {

    /**
     * Both the top-level and the event_settings newsletter flags are false; one document answers
     * GET and POST alike, so a save never changes what is read back.
     */
    private val profile = """{"id":9,"first_name":"Lena","last_name":"Brook","date_of_birth":"1988-02-11T00:00:00Z",""" +
        """"email":"lena@example.org","country":"NZ","pincode":null,"gender":"female","avatar_url":null,""" +
        """"is_private":false,"newsletter":false,"event_settings":{"role":"participant","start_number":"812",""" +
        """"newsletter":false,"general_updates":true,"live_tracking_updates":false,"onboarded":2},""" +
        """"participant":null,"following_count":0,"followers_count":0}"""

    /**
     * Wraps comma-joined update objects: timeline("$general,$card") gives two updates,
     * timeline(general) only the general one.
     */
    private fun timeline(updates: String) = """{"id":812,"pagination":null,"header":[],"shortcuts":[],"updates":[$updates]}"""

    private val general = """{"type":"general","id":81,"image_url":null,"title":"Bib collection","subtitle":"Saturday at the harbour","sponsored":false,"published_from":"2026-10-01T10:00:00+13:00"}"""

    private val card = """{"type":"newsletter","title":"Harbour Run news","description":"Course and start times by mail"}"""

    private fun api() = ApiStandIn(
        mapOf(812L to ApiStandIn.event(812, "Harbour Run", features = listOf("rankings", "profile"))),
        routes = mapOf(
            "GET events/812/timeline" to timeline("$general,$card"),
            "POST newsletter/subscribe" to "{}",
            "GET profile" to profile, "POST profile" to profile, "GET events/812/profile" to profile, "POST events/812/profile" to profile,
        ),
    )

    /**
     * Matches only a POST under "/v1/" plus path whose body contains "newsletter":true exactly,
     * with no space after the colon.
     */
    private fun sent(api: ApiStandIn, path: String) =
        api.received.any { it.method == "POST" && it.path.startsWith("/v1/$path") && "\"newsletter\":true" in it.body }

    /**
     * Pre-order: each node comes before its children, so the first match in this list is the
     * outermost one.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /**
     * Uses the unmerged tree so each Text node yields its own strings; a node without Text
     * contributes nothing.
     */
    private fun composeTexts(view: ComposeView): List<String> =
        nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }

    /**
     * Gives -1 once no newsletter item is in the adapter's list, which the tests use to see the
     * card go.
     */
    private fun cardAt(screen: TimelineFragment) = screen.updatesAdapter.currentList.indexOfFirst { it is ListUpdate.Newsletter }

    /** The timeline's newsletter card, scrolled into [list] and offering "Activate newsletter". */
    private fun newsletterCard(screen: TimelineFragment, list: RecyclerView): ComposeView {
        // The card's row must be in the list and bound to a view holder before it is scrolled to.
        AppStart.idleUntil { cardAt(screen) >= 0 && list.findViewHolderForAdapterPosition(cardAt(screen)) != null }
        list.scrollToPosition(cardAt(screen))
        // The bound row may not have composed yet; the wait ends only once it is a ComposeView
        // showing "Activate newsletter".
        AppStart.idleUntil { (list.findViewHolderForAdapterPosition(cardAt(screen))?.itemView as? ComposeView)?.let { "Activate newsletter" in composeTexts(it) } == true }
        return list.findViewHolderForAdapterPosition(cardAt(screen))!!.itemView as ComposeView
    }

    /** A tap on the card's button. */
    private fun tapActivate(card: ComposeView) = nodes((card.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        .first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The timeline's card: "Activate newsletter" subscribes, and the timeline read again no longer offers it. */
    @Test
    fun timelineCardSubscribesAndGoes() = api().use { api ->
        val main = AppStart.launch(api, 812)
        val screen = AppStart.screen(main) as TimelineFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)!!
        val cardView = newsletterCard(screen, list)
        println("NewsletterJobTest: card ${composeTexts(cardView)} laid out ${cardView.width}x${cardView.height}")
        assertTrue(cardView.isShown && cardView.width > 0 && cardView.height > 0)
        tapActivate(cardView)
        // The server offers the card only to a profile not subscribed yet.
        api.put("GET events/812/timeline", timeline(general))
        // Both conditions are needed: the profile save with the flag, and a re-read timeline
        // without the card, which the put above arranges.
        AppStart.idleUntil { sent(api, "events/812/profile") && cardAt(screen) < 0 }
        println("NewsletterJobTest: calls ${api.received.joinToString { it.method + " " + it.path + " " + it.body }}")
        println("NewsletterJobTest: rows ${screen.updatesAdapter.currentList} texts ${AppStart.texts(list)}")
        assertTrue(sent(api, "newsletter/subscribe") && sent(api, "events/812/profile"))
        assertTrue("Bib collection" in AppStart.texts(list))
        // The banner is looked for in the fragment's coordinator layout, not in the list.
        assertTrue("the Subscribed banner: ${AppStart.texts(screen.binding().coordinator)}",
            AppStart.texts(screen.binding().coordinator).containsAll(listOf("Subscribed", "You are now subscribed to the newsletter")))
        assertFalse("the card no longer offers the newsletter", screen.updatesAdapter.currentList.any { it is ListUpdate.Newsletter })
    }

    /** The card's subscription whose profile save fails: the loading it started ends all the same. */
    @Test
    fun timelineCardWhoseSaveFailsEndsItsLoading() = api().use { api ->
        val main = AppStart.launch(api, 812)
        val screen = AppStart.screen(main) as TimelineFragment
        val cardView = newsletterCard(screen, screen.requireView().findViewById(R.id.timelineRecycler)!!)
        // The failure is set only after launch, so the profile reads and writes made while
        // starting still succeed.
        api.fail("POST events/812/profile", 500)
        tapActivate(cardView)
        // The loading flag must turn false even though the profile POST answered 500.
        AppStart.idleUntil { sent(api, "events/812/profile") && screen.viewModel.loading.value == false }
        assertTrue(sent(api, "newsletter/subscribe") && sent(api, "events/812/profile"))
        assertFalse("the loading ended", screen.viewModel.loading.value!!)
    }

    /** Signed in on the profile tab, the sheet opens ("not now" / sign up); "sign up" subscribes and saves the choice. */
    @Test
    fun signInOpensTheSheetAndSignUpSubscribes() = api().use { api -> SportIdServer().use { sportId ->
        SportIdEnvironment.baseUrl = sportId.baseUrl
        sportId.accounts += SportIdServer.Account(1, "lena@example.org", "harbour8", "Lena", "Brook", "1988-02-11", null, null)
        val main = AppStart.launch(api, 812)
        signIn(main)
        // The sheet is expected as the nav host's last child fragment, opened by the sign-in
        // alone.
        AppStart.idleUntil { AppStart.navHost(main).childFragmentManager.fragments.lastOrNull() is NewsletterBottomSheetFragment }
        val sheet = AppStart.navHost(main).childFragmentManager.fragments.last()
        assertTrue("the newsletter sheet opened: $sheet", sheet is NewsletterBottomSheetFragment)
        val texts = AppStart.texts(sheet.requireView())
        println("NewsletterJobTest: sheet texts $texts")
        // The button must be shown and laid out with a size before it is clicked, as a user could.
        val signUp = sheet.requireView().findViewById<View>(R.id.signUpBtn)!!
        assertTrue(signUp.isShown && signUp.width > 0 && signUp.height > 0)
        signUp.performClick()
        AppStart.idleUntil { sent(api, "events/812/profile") }
        println("NewsletterJobTest: calls ${api.received.joinToString { it.method + " " + it.path + " " + it.body }}")
        assertTrue(sent(api, "newsletter/subscribe") && sent(api, "events/812/profile"))
    } }

    /** The profile tab's sign-in as the user does it: the SportID login, its OK back to the profile. */
    private fun signIn(main: FragmentActivity) {
        // Clicks the bar's profile tab.
        main.findViewById<View>(R.id.profile)!!.performClick()
        // A lambda, so each call re-reads the current screen's first child fragment as fragments
        // change.
        val child = { AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull() }
        AppStart.idleUntil { child() is AnonymousProfileFragment }
        child()!!.requireView().findViewById<View>(R.id.login)!!.performClick()
        // The condition is never true, so the call just lets the app run for its 2000 limit.
        AppStart.idleUntil(2000) { false }
        // Other activities may have been started for a result first; they are skipped until the
        // LoginActivity's intent turns up.
        var started = shadowOf(main).nextStartedActivityForResult
        while (started.intent.component?.className != LoginActivity::class.java.name) started = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        // The login form is the fragment in R.id.content of the login activity.
        val form = login.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        form.findViewById<VeldezoInput>(R.id.email)!!.editText.setText("lena@example.org")
        form.findViewById<VeldezoInput>(R.id.password)!!.editText.setText("harbour8")
        form.findViewById<View>(R.id.submitButton)!!.performClick()
        AppStart.idleUntil { login.isFinishing }
        // The main activity receives RESULT_OK with no data for the intent it started, as it would
        // when the login returns.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
    }
}
