package nu.veldezo.event_core.feature.plus

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import app.navigation.navigateSafely
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * P7's jobs from the app's start: the launcher starts the app for event 183, a participant row's
 * click opens the participant's detail sheet (app.navigation.navigateSafely, as the lists do), and
 * its Plus button asks the server for the account's Plus purchases. The account has none and the
 * store stand-in answers unpaid, so compare (42) and race replay (43), which stand behind that
 * check, end at the subscription screen (44).
 */
@RunWith(RobolectricTestRunner::class)
class PlusJobTest {

    private fun api(subscriptions: String = NONE) = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = mapOf("GET in-app-payments/subscriptions" to subscriptions, "GET events/183/participants/7" to PARTICIPANT),
    )

    /** The event of the participant the detail sheet loaded before the tap. */
    private var loadedEvent: Long? = null

    /** From the start to the participant's detail sheet, then a tap on its Plus button. */
    private fun tapPlus(api: ApiStandIn): FragmentActivity {
        val main = AppStart.launch(api)
        navigateSafely(AppStart.navHost(main).navController, 7L)
        AppStart.idleUntil { shown(main) is ParticipantDetailBottomSheetFragment }
        val sheet = shown(main) as ParticipantDetailBottomSheetFragment
        AppStart.idleUntil { sheet.viewModel.participant.value != null }
        loadedEvent = sheet.viewModel.participant.value?.eventId
        println("P7: the sheet's participant is of event $loadedEvent")
        sheet.view!!.findViewById<View>(R.id.buttonSubscribe)!!.performClick()
        AppStart.idleUntil { AppStart.screen(main) is TracxPlusSubscribeFragment || isCompare(AppStart.screen(main)) }
        return main
    }

    /** The compare hub (CompareFragment, internal to the app's module). */
    private fun isCompare(f: Any?) = f?.javaClass?.name == "nu.veldezo.event_core.feature.plus.compare.CompareFragment"

    private fun shown(main: FragmentActivity) = AppStart.navHost(main).childFragmentManager.fragments.lastOrNull()

    /** The semantics nodes (texts, actions) of the Compose screens under [view]. */
    private fun nodes(view: View): List<SemanticsNode> {
        val into = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { into += node; node.children.forEach(::walk) }
        fun find(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(view)
        return into
    }

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { n ->
        if (SemanticsProperties.Text in n.config) n.config[SemanticsProperties.Text].map { it.text } else emptyList()
    }

    /** Job 44: the Plus button of an unpaid account opens the plans screen; the store offers no plan to buy. */
    @Test
    fun subscriptionScreenOpensForAnUnpaidAccount() = api().use { api ->
        val main = tapPlus(api)
        val screen = AppStart.screen(main)
        assertTrue("screen: $screen", screen is TracxPlusSubscribeFragment)
        AppStart.idleUntil { texts(nodes(screen!!.requireView())).contains("Choose your plan") }
        val nodes = nodes(screen!!.requireView())
        println("P7 job44: calls ${api.received.map { it.method + " " + it.path }} texts ${texts(nodes)}")
        assertTrue(texts(nodes).contains("Choose your plan"))
        // The store stand-in sells nothing: no plan is listed and the purchase button stays disabled.
        val buy = nodes.first { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled in it.config }
        assertTrue(texts(buy.children).isNotEmpty())
        assertTrue((screen as TracxPlusSubscribeFragment).viewModel.uiState.value.availablePurchaseOptions.isEmpty())
    }

    /** Job 42: compare stands behind the Plus check; unpaid, the check sends the user to the plans. */
    @Test
    fun compareIsBehindThePlusCheck() = api().use { api ->
        val main = tapPlus(api)
        println("P7 job42: calls ${api.received.map { it.method + " " + it.path }} screen ${AppStart.screen(main)}")
        assertTrue("the Plus purchases were asked for", api.received.any { it.path == "/v1/in-app-payments/subscriptions" })
        assertFalse(isCompare(AppStart.screen(main)))
        assertTrue(AppStart.screen(main) is TracxPlusSubscribeFragment)
    }

    /** Job 43: race replay is reached from compare only, so an unpaid account stops at the plans too. */
    @Test
    fun raceReplayIsBehindThePlusCheck() = api("""{"events":[12],"subscriptions":[]}""").use { api ->
        // Plus bought for another event (12) does not open this event's (183) Plus screens.
        val main = tapPlus(api)
        assertEquals("the participant loaded", 183L, loadedEvent)
        println("P7 job43: screen ${AppStart.screen(main)} dest ${AppStart.navHost(main).navController.currentDestination}")
        assertTrue(AppStart.screen(main) is TracxPlusSubscribeFragment)
        assertEquals(R.id.tracxPlusSubscribe, AppStart.navHost(main).navController.currentDestination?.id)
    }

    /**
     * The Plus check passes only where the test's own server answer says the account bought Plus
     * for this event: the Plus button then opens compare (42) for the participant, and compare's
     * race replay action opens the replay (43).
     */
    @Test
    fun paidAccountOpensCompareAndRaceReplay() = api("""{"events":[183],"subscriptions":[]}""").use { api ->
        val main = tapPlus(api)
        assertEquals("the participant loaded", 183L, loadedEvent)
        val compare = AppStart.screen(main)
        println("P7 paid: screen $compare texts ${compare?.view?.let(AppStart::texts)}")
        assertTrue("screen: $compare", isCompare(compare))
        val nav = AppStart.navHost(main).navController
        assertEquals(7L, nav.currentBackStackEntry?.arguments?.getLong("participantId"))
        val follow = compare!!.view!!.findViewById<android.widget.TextView>(R.id.followButton)!!
        AppStart.idleUntil { follow.text.toString() == "Follow" }
        assertEquals("the compared participant is not followed", "Follow", follow.text.toString())

        nav.navigate(R.id.action_compare_to_raceReplay, androidx.core.os.bundleOf("participantId" to 7L, "raceId" to 3L))
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment }
        val replay = AppStart.screen(main)
        println("P7 paid replay: screen $replay calls ${api.received.map { it.method + " " + it.path }} texts ${replay?.view?.let(AppStart::texts)}")
        assertTrue("screen: $replay", replay is nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment)
        assertTrue("the replay asked for the passings", api.received.any { it.path == "/v1/events/183/participants/7/passings" })
        assertTrue(AppStart.texts(replay!!.view!!).containsAll(listOf("Full screen", "Play")))
    }

    companion object {
        const val NONE = """{"events":[],"subscriptions":[]}"""
        const val PARTICIPANT = """{"id":7,"first_name":"Ada","last_name":"Runner","chip_code":null,"start_number":"1234",""" +
            """"start":"2026-09-20T07:00:00+10:00","ranking_start":null,"finish_time":null,"race_id":3,"race_distance":21.1,""" +
            """"gender":null,"state":"before","positions":{"gender":null,"overall":null},"speed":0.0,"is_following":false,""" +
            """"is_linked_participant":false,"profile":null,"event":{"id":183,"name":"Sydney Running Festival"},"race":null,""" +
            """"last_passing":null,"paused_at":null,"gps_enabled":false,"can_be_followed":true}"""
    }
}
