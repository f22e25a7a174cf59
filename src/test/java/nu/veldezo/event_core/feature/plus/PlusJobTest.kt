package nu.veldezo.event_core.feature.plus

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Plus jobs from the app's start on event 733, tapped as a user does: the launcher starts the app,
 * the account signs in at the sign-in service, the timeline's "Follow athletes" opens the find
 * screen, the athlete's row opens the detail sheet and its Plus button asks the server for the
 * account's Plus purchases. With Plus bought for the event it opens compare (42) and its race
 * replay card the replay (43); without it the plans screen (44), where the store stand-in answers
 * a launched purchase unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class PlusJobTest {

    /** The compare hub (CompareFragment, internal to the app's module). */
    private fun isCompare(f: Any?) = f?.javaClass?.name == "nu.veldezo.event_core.feature.plus.compare.CompareFragment"

    private fun shown(main: FragmentActivity) = AppStart.navHost(main).childFragmentManager.fragments.lastOrNull()

    /** The semantics nodes (texts, actions) of the Compose screens under [view]. */
    private fun nodes(view: View) = AppStart.semanticsNodes(view, merged = false)

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { n ->
        if (SemanticsProperties.Text in n.config) n.config[SemanticsProperties.Text].map { it.text } else emptyList()
    }

    /** The ranking rows ("1. …") a compare-to screen's [view] shows. */
    private fun rows(view: View?) = view?.let { v -> texts(nodes(v)).filter { Regex("^\\d+\\. ").containsMatchIn(it) } }

    /** Event 733 (its timeline empty) with its athlete 41 and Noor's profile; the account's Plus purchases are [subscriptions]. */
    private fun api733(subscriptions: String) = ApiStandIn(
        mapOf(733L to ApiStandIn.event(733, "Harbour Half Marathon", state = "after", features = listOf("rankings", "profile"))),
        routes = mapOf(
            "GET in-app-payments/subscriptions" to subscriptions,
            "GET events/733/timeline" to ApiStandIn.emptyTimeline(733),
            "GET events/733/participants" to """{"meta":{"pagination":{"total":1,"count":1,"per_page":20,"current_page":1,"total_pages":1,"links":{}}},"participants":[$ATHLETE]}""",
            "GET events/733/participants/41" to ATHLETE,
            "POST profile" to NOOR, "GET profile" to NOOR, "GET events/733/profile" to NOOR,
            "GET events/733/races" to "[$RACE]", "GET events/733/participants/41/passings" to PASSINGS,
            "GET events/733/participants/41/passings/last" to LAST, "GET events/733/participants/compare-splits" to SPLITS,
            "POST events/733/following/41/follow" to ATHLETE.replace("\"is_following\":false", "\"is_following\":true"),
            "GET events/733/races/9/ranking" to RANKING,
        ),
    )

    /** Lets the screens answer and draw frames (the looper's clock moves on a frame at a time) until [done]. */
    private fun waitFor(done: () -> Boolean) = AppStart.idleUntil {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); done()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun laidOut(v: View) = v.isShown && v.width > 0 && v.height > 0

    /** Taps the laid-out text [text] under [root]: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        var view: View? = views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text && laidOut(it) }
        assertTrue("'$text' is shown: ${AppStart.texts(root)}", view != null)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** Taps the Compose node showing [text] under [root] (the nearest node that takes a click). */
    private fun tapCompose(root: View, text: String): Boolean {
        var node: SemanticsNode? = nodes(root).firstOrNull { text in texts(listOf(it)) } ?: return false
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: return false
        return true
    }

    private fun child(main: FragmentActivity) = AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull()

    /** Signs Noor in as a user does: the profile tab's sign-in, the sign-in service's form, back on the profile. */
    private fun signIn(main: FragmentActivity) {
        main.findViewById<View>(R.id.profile)!!.performClick()
        AppStart.idleUntil { child(main) is nu.veldezo.event_core.feature.profile.AnonymousProfileFragment }
        child(main)!!.requireView().findViewById<View>(R.id.login)!!.performClick()
        AppStart.idleUntil(2000) { false }
        var started = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult
        while (started.intent.component?.className != nu.veldezo.sportid.login.LoginActivity::class.java.name) started = org.robolectric.Shadows.shadowOf(main).nextStartedActivityForResult
        val login = org.robolectric.Robolectric.buildActivity(nu.veldezo.sportid.login.LoginActivity::class.java, started.intent).setup().get()
        val form = login.supportFragmentManager.findFragmentById(R.id.content)!!.requireView()
        form.findViewById<nu.veldezo.shared.components.VeldezoInput>(R.id.email)!!.editText.setText("noor@example.net")
        form.findViewById<nu.veldezo.shared.components.VeldezoInput>(R.id.password)!!.editText.setText("harbour7")
        form.findViewById<View>(R.id.submitButton)!!.performClick()
        AppStart.idleUntil { login.isFinishing }
        org.robolectric.Shadows.shadowOf(main).receiveResult(started.intent, android.app.Activity.RESULT_OK, null)
        AppStart.idleUntil(5000) { child(main) is nu.veldezo.event_core.feature.profile.EventProfileFragment }
    }

    /**
     * From the start on event 733 by taps, signed in at the sign-in service: the timeline's add
     * button, the athlete's row of the find screen (its detail sheet), then the sheet's Plus button;
     * [held]: before the athlete's record is in (its answer held back until after the tap).
     */
    private fun tapToPlus(api: ApiStandIn, held: Boolean = false, block: (FragmentActivity) -> Unit) = sportid.SportIdServer().use { sportId ->
        nu.veldezo.sportid.SportIdEnvironment.baseUrl = sportId.baseUrl
        sportId.accounts += sportid.SportIdServer.Account(12, "noor@example.net", "harbour7", "Noor", "Haddad", "1988-02-11", null, null)
        if (held) api.hold("GET events/733/participants/41")
        // Noor has been through the whole onboarding (her settings at the API say so, "onboarded":2)
        val main = AppStart.launch(api, 733, nu.veldezo.event_core.data.model.OnboardingPart.Second)
        signIn(main)
        main.findViewById<View>(R.id.timeline)!!.performClick()
        AppStart.idleUntil { AppStart.screen(main)?.view?.let { "Follow athletes" in AppStart.texts(it) } == true }
        tap(AppStart.screen(main)!!.requireView(), "Follow athletes")
        waitFor { shown(main)?.view?.let { v -> "Mia Keller" in texts(nodes(v)) } == true }
        assertTrue(tapCompose(shown(main)!!.requireView(), "Mia Keller"))
        AppStart.idleUntil { (shown(main) as? ParticipantDetailBottomSheetFragment)?.view?.let { v -> v.findViewById<View>(R.id.buttonSubscribe)?.let(::laidOut) == true && (held || "Mia Keller" in AppStart.texts(v)) } == true }
        val sheet = shown(main) as ParticipantDetailBottomSheetFragment
        if (held) assertNull("the athlete's record is not in at the tap", sheet.viewModel.participant.value)
        sheet.requireView().findViewById<View>(R.id.buttonSubscribe)!!.performClick()
        api.release("GET events/733/participants/41")
        AppStart.idleUntil { AppStart.screen(main) is TracxPlusSubscribeFragment || isCompare(AppStart.screen(main)) }
        block(main)
    }

    /**
     * Jobs 42 and 43: with Plus bought for event 733 (the app's server says so), the Plus button
     * opens compare, whose header card shows the athlete; its race replay card opens the replay,
     * which loads the athlete's passings and splits, lays out its slider (to her last passing) and
     * graph, and plays on "Play", with no uncaught error. Plus is tapped before the athlete's
     * record is in: the hub opens for her race all the same.
     */
    @Test
    fun plusBoughtComparesAndReplaysByTaps() = api733("""{"events":[733],"subscriptions":[]}""").use { api -> tapToPlus(api, held = true) { main ->
        val compare = AppStart.screen(main)!!
        assertTrue("screen: $compare", isCompare(compare))
        assertEquals("the hub is for her race", 9L, AppStart.navHost(main).navController.currentBackStackEntry?.arguments?.getLong("raceId"))
        waitFor { "Mia Keller" in AppStart.texts(compare.requireView()) }
        AppStart.png(main, "plus-compare")
        println("job42: ${AppStart.texts(compare.requireView())}")
        val name = compare.requireView().findViewById<android.widget.TextView>(R.id.selectedParticipantName)!!
        assertTrue(laidOut(name))
        assertEquals("Mia Keller", name.text.toString())
        assertEquals("01:32:41", compare.requireView().findViewById<android.widget.TextView>(R.id.selectedParticipantTime)!!.text.toString())
        // The compare cards: the category card opens her race's ranking; followed, she
        // leads the favourites card, which opens the favourites screen; back on the hub each time.
        assertTrue(main.getString(R.string.participant_detail_data_disclaimer_guntime) in texts(nodes(compare.requireView())))
        assertTrue(tapCompose(compare.requireView(), main.getString(R.string.compare_to_category)))
        // Her race's finishers, fastest first: Lena (not stored on the device, from the race's
        // ranking at the server) before Mia; Tom, still racing, is not ranked.
        val finishers = listOf("1. Lena Fischer", "2. Mia Keller")
        waitFor { AppStart.screen(main)?.javaClass?.simpleName == "CompareToCategoryFragment" && rows(AppStart.screen(main)!!.view) == finishers }
        val category = AppStart.screen(main)!!
        AppStart.png(main, "plus-compare-category")
        println("job42 category: ${texts(nodes(category.requireView()))}")
        assertEquals("the category screen ranks the race's finishers", finishers, rows(category.view))
        main.onBackPressedDispatcher.onBackPressed()
        // The other compare-to cards open their screens with her race's finishers too.
        for ((card, screen) in listOf(R.string.compare_to_event to "CompareToEventFragment", R.string.compare_to_tracx to "CompareToTracxFragment")) {
            waitFor { isCompare(AppStart.screen(main)) && AppStart.screen(main)!!.view != null }
            assertTrue(tapCompose(AppStart.screen(main)!!.requireView(), main.getString(card)))
            waitFor { AppStart.screen(main)?.javaClass?.simpleName == screen && rows(AppStart.screen(main)!!.view) == finishers }
            if (screen == "CompareToEventFragment") AppStart.png(main, "plus-compare-event")
            assertEquals(screen, finishers, rows(AppStart.screen(main)?.view))
            main.onBackPressedDispatcher.onBackPressed()
        }
        waitFor { isCompare(AppStart.screen(main)) && AppStart.screen(main)!!.view != null }
        val hub = AppStart.screen(main)!!
        hub.requireView().findViewById<View>(R.id.followButton)!!.performClick()
        waitFor { "1. Mia Keller" in texts(nodes(hub.requireView())) }
        (hub.requireView() as android.widget.ScrollView).scrollTo(0, hub.requireView().findViewById<View>(R.id.raceReplayCard)!!.top)
        AppStart.idleUntil(500) { false }
        AppStart.png(main, "plus-compare-cards")
        assertTrue("the favourites card ranks the followed Mia", "1. Mia Keller" in texts(nodes(hub.requireView())))
        // Following her, who finished, opens the race-finish dialog over the hub: closed first.
        val nav = AppStart.navHost(main).navController
        waitFor { nav.currentDestination?.id == R.id.raceFinishDialogFragment }
        if (nav.currentDestination?.id == R.id.raceFinishDialogFragment) nav.popBackStack()
        waitFor { nav.currentDestination?.id == R.id.tracxPlus }
        assertTrue(tapCompose(hub.requireView(), "Who is the #1 of my favourites"))
        waitFor { AppStart.screen(main) is nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment && AppStart.screen(main)!!.view?.let { "1. Mia Keller" in texts(nodes(it)) } == true }
        val favourites = AppStart.screen(main)!!
        AppStart.png(main, "plus-compare-favourites")
        assertTrue(favourites is nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment)
        assertEquals("the favourites screen ranks the followed Mia only", listOf("1. Mia Keller"), rows(favourites.view))
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { isCompare(AppStart.screen(main)) && AppStart.screen(main)!!.view?.let { v -> v.findViewById<View>(R.id.raceReplayClickTarget)?.let(::laidOut) } == true }
        val replayCard = AppStart.screen(main)!!.requireView().findViewById<View>(R.id.raceReplayClickTarget)!!
        assertTrue(laidOut(replayCard))
        // The replay's errors are uncaught (coroutines on the main thread hand them to the default handler).
        val uncaught = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            replayCard.performClick()
            waitFor { AppStart.screen(main) is nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment }
            val replay = AppStart.screen(main)
            assertTrue("screen: $replay", replay is nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment)
            assertEquals(41L, AppStart.navHost(main).navController.currentBackStackEntry?.arguments?.getLong("participantId"))
            assertTrue("the replay asked for the passings", api.received.any { it.path == "/v1/events/733/participants/41/passings" })
            val view = replay!!.requireView()
            val slider = view.findViewById<com.google.android.material.slider.Slider>(R.id.seekbar)!!
            val graph = view.findViewById<View>(R.id.lineGraph)!!
            waitFor { slider.valueTo > 0f && "Pace" in texts(nodes(graph)) }
            assertTrue(laidOut(slider) && laidOut(graph))
            assertEquals("the slider runs to the last passing", 5561f, slider.valueTo)
            assertTrue("the graph draws Mia's splits under its option", "Pace" in texts(nodes(graph)))
            // Under the option's label the chart draws Mia's line in her (primary, blue) colour.
            val pace = AppStart.semanticsNodes(graph, merged = false).first { n -> n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text == "Pace" } }.boundsInRoot
            fun linePixels(): Int {
                val bitmap = android.graphics.Bitmap.createBitmap(graph.width, graph.height, android.graphics.Bitmap.Config.ARGB_8888)
                graph.draw(android.graphics.Canvas(bitmap))
                val top = pace.bottom.toInt() + 8
                return (top until minOf(top + 200, bitmap.height)).sumOf { y -> (0 until bitmap.width).count { x -> bitmap.getPixel(x, y).let { android.graphics.Color.blue(it) > 0xC0 && android.graphics.Color.red(it) < 0x60 } } }
            }
            waitFor { linePixels() > 100 }
            assertTrue("the graph draws Mia's line: ${linePixels()} pixels of her colour", linePixels() > 100)
            // A tap at the graph's end picks her last split: the summary under it shows her finish.
            val down = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                graph.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, action, graph.width - 20f, pace.bottom + 100f, 0))
            }
            waitFor { texts(nodes(graph)).any { it.startsWith("13.11") } }
            assertTrue("the summary shows the picked split: ${texts(nodes(graph))}", texts(nodes(graph)).any { it.startsWith("13.11") })
            tap(view, main.getString(R.string.general_play))
            waitFor { slider.value > 0f }
            assertTrue("it plays", slider.value > 0f)
            val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.participantRecycler)!!
            (view as android.widget.ScrollView).scrollTo(0, list.bottom)
            waitFor { list.childCount > 0 && laidOut(list.getChildAt(0)) }
            AppStart.png(main, "plus-replay")
            println("job43: ${AppStart.texts(view)} ${texts(nodes(graph))}")
            assertTrue("the participant list shows Mia's row", laidOut(list.getChildAt(0)) && "Mia Keller" in AppStart.texts(list))
            // Full screen: its pager's row is Mia's latest passing at the replay time.
            (view as android.widget.ScrollView).scrollTo(0, 0)
            tap(view, main.getString(R.string.race_replay_full_screen))
            waitFor { AppStart.screen(main)?.let { it is RaceReplayFullScreenFragment && it.view?.let { v -> "Mia Keller" in AppStart.texts(v) } == true } == true }
            val full = AppStart.screen(main)
            AppStart.png(main, "plus-replay-full-screen")
            assertTrue("full screen shows Mia's row: ${full?.view?.let(AppStart::texts)}", full is RaceReplayFullScreenFragment && "Mia Keller" in AppStart.texts(full.requireView()))
            assertTrue("no uncaught error: $uncaught", uncaught.isEmpty())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    } }

    /** Job 42 stands behind the Plus check: Plus bought for another event (12) opens the plans, not compare. */
    @Test
    fun compareIsBehindThePlusCheck() = api733("""{"events":[12],"subscriptions":[]}""").use { api -> tapToPlus(api) { main ->
        assertTrue("the Plus purchases were asked for", api.received.any { it.path == "/v1/in-app-payments/subscriptions" })
        assertFalse(isCompare(AppStart.screen(main)))
        assertTrue(AppStart.screen(main) is TracxPlusSubscribeFragment)
    } }

    /** The root view of the window shown last (a sheet's dialog). */
    private fun lastWindow(): View {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).last()
    }

    /**
     * Job 44: unpaid, the Plus button opens the Plus screen; its get button opens the plans sheet,
     * where the store offers a plan (the test's own call) with its label; continue launches the
     * billing flow, the store answers unpaid and the screen shows that the purchase can't be
     * verified. Set paid by the test's own call, continue buys the plan and leads on to compare.
     */
    @Test
    fun purchaseUnpaidShowsItsErrorAndPaidLeadsOn() = api733(NONE).use { api ->
        val billing = com.android.billingclient.api.BillingStandIn
        billing.reset()
        billing.setProducts(listOf(
            com.android.billingclient.api.ProductDetails("one_time_event", "inapp", "One event", "One event", "This event's Plus",
                com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails("A$7.99", 7_990_000, "AUD"), null),
        ))
        try {
            tapToPlus(api) { main ->
                val screen = AppStart.screen(main) as TracxPlusSubscribeFragment
                waitFor { "Get TRACX+" in texts(nodes(screen.requireView())) && screen.viewModel.uiState.value.availablePurchaseOptions.isNotEmpty() }
                AppStart.png(main, "plus-subscribe")
                assertTrue(tapCompose(screen.requireView(), "Get TRACX+"))
                waitFor { texts(nodes(lastWindow())).any { "One event" in it } }
                val sheet = lastWindow()
                AppStart.png(sheet, "plus-subscribe-plans")
                println("job44: ${texts(nodes(sheet))}")
                assertTrue(texts(nodes(sheet)).containsAll(listOf("Choose your plan", "One-time purchase", "One event", "A$7.99")))
                assertTrue(tapCompose(sheet, "Continue to Checkout >"))
                val unverified = main.getString(R.string.purchase_cannot_be_verified)
                waitFor { billing.launchedFlows.isNotEmpty() && AppStart.texts(main.window.decorView).any { unverified in it } }
                assertEquals("the flow is for the plan", "one_time_event",
                    ((billing.launchedFlows[0].d as List<*>)[0] as c4.d_2).productDetails.productId)
                AppStart.png(main, "plus-subscribe-unpaid")
                assertTrue("unpaid: the error shows", AppStart.texts(main.window.decorView).any { unverified in it })
                assertTrue("unpaid: the error has its close icon", laidOut(main.findViewById<View>(R.id.bannerClose)!!))
                assertTrue("unpaid: the Plus screen stays", AppStart.screen(main) is TracxPlusSubscribeFragment)
                val nav = AppStart.navHost(main).navController
                val plusTappedOn = nav.previousBackStackEntry?.destination?.id
                billing.payFlows = true
                assertTrue(tapCompose(lastWindow(), "Continue to Checkout >"))
                waitFor { isCompare(AppStart.screen(main)) }
                assertTrue("paid: on to compare", isCompare(AppStart.screen(main)))
                // The unpaid answer's banner goes by itself: the hub shows no error.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(app.ui.banner.BannerController.AUTO_HIDE_MILLIS))
                AppStart.idleUntil(1000) { false }
                assertFalse("paid: no error", AppStart.texts(main.window.decorView).any { unverified in it })
                assertEquals(41L, nav.currentBackStackEntry?.arguments?.getLong("participantId"))
                assertEquals("the purchase was checked (consumed)", 1, billing.consumedTokens.size)
                AppStart.png(main, "plus-compare-paid")
                AppStart.screen(main)!!.requireView().findViewById<View>(R.id.close)!!.performClick()
                waitFor { nav.currentDestination?.id == plusTappedOn }
                assertEquals("the hub's close leads to where Plus was tapped, not to the plans", plusTappedOn, nav.currentDestination?.id)
            }
        } finally {
            billing.reset()
        }
    }

    companion object {
        const val NOOR = """{"id":12,"first_name":"Noor","last_name":"Haddad","date_of_birth":"1988-02-11T00:00:00Z",""" +
            """"email":"noor@example.net","country":"AU","pincode":null,"gender":"female","avatar_url":null,""" +
            """"is_private":false,"newsletter":false,"event_settings":{"role":"spectator","start_number":null,""" +
            """"newsletter":false,"general_updates":true,"live_tracking_updates":false,"onboarded":2},""" +
            """"participant":null,"following_count":0,"followers_count":0}"""
        const val ATHLETE = """{"id":41,"first_name":"Mia","last_name":"Keller","chip_code":null,"start_number":"733","""+
            """"start":"2026-10-04T07:30:00+11:00","ranking_start":null,"finish_time":"2026-10-04T09:02:41+11:00","race_id":9,""" +
            """"race_distance":21097.0,"gender":null,"state":"finished","positions":{"gender":null,"overall":null},"speed":0.0,"is_following":false,""" +
            """"is_linked_participant":false,"profile":null,"event":{"id":733,"name":"Harbour Half Marathon"},"race":null,""" +
            """"last_passing":null,"paused_at":null,"gps_enabled":false,"can_be_followed":true}"""
        /** Race 9, the half marathon: its course and timing loops (start, 10 km, finish). */
        const val RACE = """{"id":9,"name":"Half Marathon","start":"2026-10-04T07:30:00+11:00","distance":21097.0,"state":"after","sport":"running",""" +
            """"start_type":"guntime","route":{"type":"FeatureCollection","features":[{"type":"Feature","properties":{},"geometry":{"type":"LineString",""" +
            """"coordinates":[[151.20,-33.86],[151.22,-33.87],[151.24,-33.88]]}}]},"timelines":[{"id":90,"name":"Start","type":"start","latitude":-33.86,""" +
            """"longitude":151.20,"path_index":0},{"id":91,"name":"10 km","type":"split","latitude":-33.87,"longitude":151.22,"path_index":1,""" +
            """"distance_from_start":10000.0},{"id":92,"name":"Finish","type":"finish","latitude":-33.88,"longitude":151.24,"path_index":2,"distance_from_start":21097.0}]}"""
        /** Mia's passings of race 9 (start, 10 km, finish at 01:32:41; times in ms since the start) and her compare splits. */
        const val PASSINGS = """[{"participant_id":41,"participant_name":"Mia Keller","participant_avatar_url":null,"time_since_start":0,"timeline_id":90,"timeline_path_index":0,"timeline_type":"start","speed":0.0},""" +
            """{"participant_id":41,"participant_name":"Mia Keller","participant_avatar_url":null,"time_since_start":2580000,"timeline_id":91,"timeline_path_index":1,"timeline_type":"split","speed":3.88},""" +
            """{"participant_id":41,"participant_name":"Mia Keller","participant_avatar_url":null,"time_since_start":5561000,"timeline_id":92,"timeline_path_index":2,"timeline_type":"finish","speed":3.74}]"""
        /** Mia's last passing: the finish. */
        const val LAST = """{"id":7001,"participant":$ATHLETE,"passing_time":"2026-10-04T09:02:41+11:00","speed":3.74,"timeline":{"id":92,""" +
            """"name":"Finish","type":"finish","latitude":-33.88,"longitude":151.24,"path_index":2,"distance_from_start":21097.0},""" +
            """"timeline_name":"Finish","race_id":9,"distance_from_start":21097.0,"lap":1,"delayed_time":null}"""
        const val SPLITS = """{"data":[{"participant":41,"splits":[{"distance":10000,"pace":258.0,"passing":2580000,"percentage":47.4,"speed":3.88,"split_name":"10 km"},""" +
            """{"distance":21097,"pace":268.6,"passing":5561000,"percentage":100.0,"speed":3.72,"split_name":"Finish"}]}]}"""
        /** Race 9's ranking at the server: Mia, Tom (still racing) and Lena, faster than Mia and not stored on the device. */
        val RANKING = "{\"meta\":{\"pagination\":{\"total\":3,\"count\":3,\"per_page\":20,\"current_page\":1,\"total_pages\":1,\"links\":{}}},\"rankings\":[" +
            listOf(ATHLETE, ATHLETE.replace("\"id\":41,\"first_name\":\"Mia\",\"last_name\":\"Keller\"", "\"id\":43,\"first_name\":\"Tom\",\"last_name\":\"Berg\"")
                .replace("\"finish_time\":\"2026-10-04T09:02:41+11:00\"", "\"finish_time\":null").replace("\"finished\"", "\"during\""),
                ATHLETE.replace("\"id\":41,\"first_name\":\"Mia\",\"last_name\":\"Keller\"", "\"id\":42,\"first_name\":\"Lena\",\"last_name\":\"Fischer\"")
                    .replace("09:02:41", "08:58:10")).joinToString(",") + "]}"
        const val NONE = """{"events":[],"subscriptions":[]}"""
    }
}
