package nu.veldezo.event_core.feature.participants

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.participants.FindParticipantsHandler
import app.timeline.TimelineActionHandler
import app.timeline.TimelineToZenmeVex
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import directions.FollowPrivate
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileJobTest
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import nu.veldezo.sportid.SportIdEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sportid.SportIdServer

/**
 * The participants, following, selfie and sharing jobs run from the app's start: the launcher
 * starts the app for event 183, its first screen is the timeline, and each test goes on the way
 * the app does (the timeline's own handlers, the screens' buttons, or the navigation the app's
 * code fires). The main REST API is [ApiStandIn].
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantsJobTest {

    private fun api(routes: Map<String, String> = emptyMap()) = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile"))),
        routes = routes,
    )

    private fun fragments(main: FragmentActivity): List<Fragment> =
        AppStart.navHost(main).childFragmentManager.fragments

    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T? =
        fragments(main).filterIsInstance<T>().firstOrNull { it.view != null }

    /** Lays [view] out at a phone's size (a dialog's window is not laid out under Robolectric). */
    private fun layOut(view: android.view.View) {
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST),
        )
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun timeline(main: FragmentActivity) = AppStart.screen(main) as TimelineFragment

    private fun calls(api: ApiStandIn) = api.received.map { it.method + " " + it.path }

    /** Job 19: the timeline's "find participants" opens the event's participants; search sends the query. */
    @Test
    fun findAndSearchParticipants() = api(
        mapOf(
            "GET events/183/participants" to page(participant(7, "Ada", "Runner"), participant(8, "Bo", "Walker")),
        ),
    ).use { api ->
        val main = AppStart.launch(api)
        TimelineActionHandler(timeline(main), 2).invoke()
        AppStart.idleUntil { shown<FindParticipantsFragment>(main)?.let { "Bo Walker" in names(it) } == true }
        val find = shown<FindParticipantsFragment>(main)!!
        AppStart.idleUntil { texts(nodes(find.binding.resultsList)).containsAll(listOf("Ada Runner", "Bo Walker")) }
        println("job19: rows=${texts(nodes(find.binding.resultsList))} list=${find.binding.resultsList.height} calls=${calls(api)}")
        // The rows are laid out: the list has height and its cards show the athletes.
        assertTrue(find.binding.resultsList.height > 0 && find.binding.toggle.width > 0)
        assertTrue(texts(nodes(find.binding.resultsList)).containsAll(listOf("Ada Runner", "Bo Walker")))

        find.binding.toggle.performClick()
        AppStart.idleUntil { shown<SearchParticipantsFragment>(main) != null }
        val search = shown<SearchParticipantsFragment>(main)!!
        search.binding.query.setText("Walker")
        // The search waits half a second after the last key before it asks.
        AppStart.idleUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); api.received.any { "query=Walker" in it.path } }
        AppStart.idleUntil { "Bo Walker" in texts(nodes(search.binding.resultsList)) }
        println("job19 search: rows=${texts(nodes(search.binding.resultsList))} calls=${calls(api)}")
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/participants?") && "query=Walker" in it.path })
        assertTrue(search.binding.resultsList.height > 0 && "Bo Walker" in texts(nodes(search.binding.resultsList)))
    }

    /**
     * Job 20: a participant row of the find screen opens the participant's detail sheet; a finished
     * athlete's shows the after screen (her stats, legs and splits per sport, her race's elevation),
     * whose Compare asks a signed-out user to sign in and leads a signed-in one to Plus's plans (no
     * Plus bought), and whose rankings row opens the rankings.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun participantDetail() = api(
        mapOf(
            "GET events/183/participants" to page(participant(7, "Ada", "Runner")),
            "GET events/183/participants/7" to participant(7, "Ada", "Runner", state = "finished")
                .replace("\"finish_time\":null", "\"finish_time\":\"2026-09-20T07:50:00+10:00\"")
                .replace("\"gender\":null", "\"gender\":\"female\"").replace("\"positions\":{}", "\"positions\":{\"overall\":3,\"gender\":2}")
                .replace("\"race\":null", "\"race\":{\"id\":5,\"name\":\"Ten K\",\"start\":\"2026-09-20T07:00:00+10:00\",\"distance\":10000.0," +
                    "\"state\":\"after\",\"sport\":\"triathlon\",\"start_type\":\"guntime\",\"route\":null,\"statistics\":" +
                    "{\"total_participants_count\":120,\"male_participants_count\":60,\"female_participants_count\":58}}"),
            "GET events/183/participants/7/stats" to """[{"sport":"swimming","distance":1500.0,"start":"2026-09-20T07:00:00+10:00",""" +
                """"end":"2026-09-20T07:20:00+10:00"},{"sport":"running","distance":8500.0,"start":"2026-09-20T07:22:00+10:00",""" +
                """"end":"2026-09-20T07:50:00+10:00"}]""",
            // Her splits per sport (times in ms) and her race's course, whose elevation the sheet shows
            "GET events/183/participants/7/splits" to """[{"sport":"swimming","splits":[{"split_name":"Swim exit","pace":80000,"percentage":15.0,""" +
                """"passing":1200000}],"transition":120000},{"sport":"running","splits":[{"split_name":"5K","pace":300000,"percentage":60.0,""" +
                """"passing":2400000},{"split_name":"Finish","pace":310000,"percentage":100.0,"passing":3000000}],"transition":null}]""",
            "GET events/183/races" to """[{"id":5,"name":"Ten K","start":"2026-09-20T07:00:00+10:00","distance":10000.0,"state":"after","sport":"triathlon",""" +
                """"start_type":"guntime","route":{"type":"FeatureCollection","features":[{"type":"Feature","properties":{},"geometry":""" +
                """{"type":"LineString","coordinates":[[151.20,-33.86],[151.22,-33.87],[151.24,-33.88]]}}]}}]""",
            "GET profile" to ME, "POST profile" to ME, "GET events/183/profile" to ME, "POST events/183/profile" to ME,
            "GET events/183/timeline" to ApiStandIn.emptyTimeline(183),
            "GET in-app-payments/subscriptions" to """{"events":[],"subscriptions":[]}""",
        ),
    ).use { api -> SportIdServer().use { sportId ->
        SportIdEnvironment.baseUrl = sportId.baseUrl
        sportId.accounts += SportIdServer.Account(2, "noor@example.org", "secret2", "Noor", "Haddad", "1992-07-14", null, null)
        api.supabase.putFunctionReply("fetch-elevation-data", """{"message":"ok","count":3,"data":[{"elevation":12.0,"location":{"lat":-33.86,"lng":151.20}},""" +
            """{"elevation":40.0,"location":{"lat":-33.87,"lng":151.22}},{"elevation":18.0,"location":{"lat":-33.88,"lng":151.24}}]}""")
        val main = AppStart.launch(api)
        /** The find screen, Ada's row, her after screen. */
        fun openAda(): ParticipantDetailAfterFragment {
            TimelineActionHandler(timeline(main), 2).invoke()
            AppStart.idleUntil { shown<FindParticipantsFragment>(main)?.viewModel?.participants?.value?.isNotEmpty() == true }
            val find = shown<FindParticipantsFragment>(main)!!
            AppStart.idleUntil { "Ada Runner" in texts(nodes(find.binding.resultsList)) }
            AppStart.png(main, "participants-find-rows")
            FindParticipantsHandler(find, 1).invoke(find.viewModel.participants.value!!.first())
            AppStart.idleUntil { after(main)?.let { "Ada Runner" in texts(nodes(it.requireView())) && it.binding.compareButton.isShown } == true }
            return after(main)!!.also { layOut(shown<ParticipantDetailBottomSheetFragment>(main)!!.requireView()) }
        }
        // Her result's stats grid: distance, average pace (50 minutes for 10 km) and her overall and gender positions.
        val first = openAda()
        AppStart.idleUntil { (first.binding.vStats.adapter as? app.participant.ParticipantStatsAdapter)?.currentList?.isNotEmpty() == true }
        layOut(shown<ParticipantDetailBottomSheetFragment>(main)!!.requireView())
        val grid = AppStart.texts(first.binding.vStats)
        val ada = shown<ParticipantDetailBottomSheetFragment>(main)!!.viewModel.participant.value!!
        println("job20 stats: $grid")
        val pace = app.display.ParticipantStats.formatPace(ada.progress())
        assertEquals(listOf("${ada.progress().formatDistance(main)}\nDistance", "$pace\nAverage pace", "3\nof 120 participants", "2\nof 58 women"), grid)
        assertTrue(pace, pace.matches(Regex("\\d+:\\d\\d")))
        // Her triathlon's legs (the server's count of them) under the grid, each with its time.
        fun legs() = (first.binding.vAll.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList
            .filterIsInstance<nu.veldezo.event_core.data.model.MellaRelStatsItem>()
        AppStart.idleUntil { legs().size == 2 }
        AppStart.idleUntil { layOut(shown<ParticipantDetailBottomSheetFragment>(main)!!.requireView()); AppStart.texts(first.binding.vAll).isNotEmpty() }
        println("job20 legs: ${AppStart.texts(first.binding.vAll)}")
        assertEquals(listOf(nu.veldezo.event_core.data.model.Sport.SWIMMING, nu.veldezo.event_core.data.model.Sport.RUNNING), legs().map { it.sport })
        // Every leg's row is laid out with its time, not only the first.
        assertTrue(AppStart.texts(first.binding.vAll).containsAll(legs().map { it.formattedDuration() }))
        // Her splits per sport: each sport's row (the swim's with its transition), then its splits with their times.
        val sheet = shown<ParticipantDetailBottomSheetFragment>(main)!!
        fun splitRows() = (first.binding.vSplits.adapter as splits.SplitsAdapter).currentList
        AppStart.idleUntil { splitRows().size == 7 }
        layOut(sheet.requireView())
        println("job20 splits: ${AppStart.texts(first.binding.vSplits)}")
        assertEquals(listOf(nu.veldezo.event_core.data.model.Sport.SWIMMING, nu.veldezo.event_core.data.model.Sport.RUNNING),
            splitRows().filterIsInstance<nu.veldezo.event_core.data.model.SportTransitionHeader>().map { it.sport })
        val head = listOf("km", "Started", "Pace")
        assertEquals(listOf("Transition 02:00") + head + listOf("Swim exit", "20:00", "0:02:08") + head +
            listOf("5K", "40:00", "0:08:02", "Finish", "50:00", "0:08:18"), AppStart.texts(first.binding.vSplits))
        // The last split row: the finish, at 10 km.
        assertEquals(listOf("km - 10", "50:00"), listOf(first.binding.mtLastSplit.labelTextView.text, first.binding.mtLastSplit.valueTextView.text).map { it.toString() })
        // The elevation section under her name: her race's profile from the elevation function.
        AppStart.idleUntil { layOut(sheet.requireView()); "Elevation" in texts(nodes(sheet.binding.raceStateView)) }
        println("job20 elevation: ${texts(nodes(sheet.binding.raceStateView))}")
        assertTrue(sheet.binding.raceStateView.height > 0 && "Elevation" in texts(nodes(sheet.binding.raceStateView)))
        AppStart.png(sheet.requireView(), "participants-detail-after-stats")
        // Signed out, Compare asks her to sign in; its button opens the profile's sign-in.
        first.binding.compareButton.performClick()
        AppStart.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        val signIn = ask.findViewById<TextView>(R.id.positive_text_view)!!
        AppStart.png(ask, "participants-compare-signed-out")
        println("job20 signed out: compare asks ${AppStart.texts(ask)}")
        assertEquals(listOf("Not signed in", "Sign in or register to use Plus.", "Cancel", "Sign in/Register"), AppStart.texts(ask))
        assertTrue(signIn.isShown && signIn.width > 0 && signIn.height > 0)
        signIn.performClick()
        AppStart.idleUntil { AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull() is nu.veldezo.event_core.feature.profile.AnonymousProfileFragment }
        AppStart.png(main, "participants-compare-sign-in")
        assertTrue(AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull() is nu.veldezo.event_core.feature.profile.AnonymousProfileFragment)
        // Back to the timeline (onboarded: the timeline's resume opens no onboarding), where she signs in.
        AppStart.onboarded()
        repeat(2) { main.onBackPressedDispatcher.onBackPressed() }
        AppStart.idleUntil { AppStart.screen(main) is TimelineFragment }
        ProfileJobTest().signIn(main, sportId, "noor@example.org", "secret2")
        main.findViewById<android.view.View>(R.id.timeline)!!.performClick()
        AppStart.idleUntil { AppStart.screen(main) is TimelineFragment }
        var after = openAda()
        val screen = texts(nodes(after.requireView()))
        val buttons = listOf<TextView>(after.binding.profileButton, after.binding.compareButton, after.binding.rankings as TextView)
        println("job20: after=$screen buttons=${buttons.map { it.text }} calls=${calls(api)}")
        // The finished athlete's sheet shows the after screen: the athlete, the result time and the share button.
        val finished = shown<ParticipantDetailBottomSheetFragment>(main)!!.viewModel.participant.value!!
        assertTrue(screen.containsAll(listOf("Ada Runner", finished.getFormattedTime(), main.getString(R.string.selfie_action_share))))
        assertTrue(api.received.any { it.path == "/v1/events/183/participants/7" })
        assertEquals(listOf(main.getString(R.string.general_share_result), main.getString(R.string.participant_detail_compare_with_me), "Rankings"), buttons.map { it.text.toString() })
        assertTrue(buttons.all { it.isShown && it.width > 0 && it.height > 0 })
        // Compare asks for the account's Plus; with none the plans open.
        after.binding.compareButton.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment }
        assertTrue(api.received.any { it.path == "/v1/in-app-payments/subscriptions" })
        assertTrue(AppStart.screen(main) is nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment)
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { shown<FindParticipantsFragment>(main) != null }
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idleUntil { AppStart.screen(main) is TimelineFragment }
        after = openAda()
        after.binding.rankings.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.ranking.RankingListFragment }
        assertEquals(R.id.ranking_list, AppStart.navHost(main).navController.currentDestination?.id)
    } }

    /** Job 21: the timeline's "following" shows the followed athletes the API sends; a tapped row opens the athlete's detail (job 20). */
    @Test
    fun following() = api(
        mapOf(
            "GET events/183/following" to page(participant(7, "Ada", "Runner", following = true)),
            "GET events/183/participants/7" to participant(7, "Ada", "Runner", following = true),
        ),
    ).use { api ->
        val main = AppStart.launch(api)
        TimelineActionHandler(timeline(main), 8).invoke()
        AppStart.idleUntil { shown<FollowingFragment>(main)?.let { "Ada Runner" in names(it) } == true }
        val screen = shown<FollowingFragment>(main)
        println("job21: screen=$screen names=${screen?.let(::names)} empty=${screen?.binding?.emptyState?.root?.visibility} calls=${calls(api)}")
        assertTrue("Ada Runner" in names(screen!!))
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/following") })
        // The row is laid out and shows the athlete; a tap on it opens the detail sheet.
        val list = screen.binding.recyclerView
        AppStart.idleUntil { "Ada Runner" in texts(nodes(list)) }
        println("job21 rows: ${texts(nodes(list))} list=${list.width}x${list.height}")
        assertTrue(list.height > 0 && "Ada Runner" in texts(nodes(list)))
        tapRow(list, "Ada Runner")
        AppStart.idleUntil { shown<ParticipantDetailBottomSheetFragment>(main)?.viewModel?.participant?.value != null }
        assertEquals("Ada Runner", shown<ParticipantDetailBottomSheetFragment>(main)!!.viewModel.participant.value!!.fullName)
    }

    /**
     * Job 21, the rows' status line on a GPS race: a followed athlete racing with a fresh fix blinks his
     * GPS pulse in before his time (his time moves over for it); one who paused his tracking shows since when.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun followingRowsShowTheGpsStatus() {
        val now = java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(10)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        val race = """"race":{"id":5,"name":"Ten K","start":"${now.minusMinutes(40)}","distance":10000.0,""" +
            """"state":"during","sport":"running","start_type":"guntime","route":null,"has_gps_timelines":true}"""
        val bo = participant(8, "Bo", "Walker", following = true, state = "paused").replace("\"race\":null", race)
            .replace("\"paused_at\":null", "\"paused_at\":\"2026-09-20T07:45:00+10:00\"")
        val cy = participant(9, "Cy", "Ng", following = true, state = "during").replace("\"race\":null", race)
            .replace("2026-09-20T07:00:00+10:00", "${now.minusMinutes(40)}").replace("\"gps_enabled\":false", "\"gps_enabled\":true")
            .replace("last_passing\":null", """last_passing":{"distance_from_start":5000.0,"passing_time":"${now.minusMinutes(2)}","delayed_time":null}""")
        api(mapOf("GET events/183/following" to page(bo, cy))).use { api ->
            val main = AppStart.launch(api)
            TimelineActionHandler(timeline(main), 8).invoke()
            AppStart.idleUntil { shown<FollowingFragment>(main)?.let { "Cy Ng" in names(it) } == true }
            val list = shown<FollowingFragment>(main)!!.binding.recyclerView
            val paused = main.getString(R.string.general_participant_status_paused,
                util.DateFormatter.formatTime(java.time.ZonedDateTime.parse("2026-09-20T07:45:00+10:00")))
            // Cy's row: his number, then his time (the status line), then his pace at the row's start.
            fun cyTimeMovedOver(): Boolean {
                val row = AppStart.semanticsNodes(list, merged = false).filter { texts(it).isNotEmpty() }.dropWhile { "109" !in texts(it) }
                return row.size > 2 && row[1].boundsInRoot.left > row[2].boundsInRoot.left
            }
            assertTrue(texts(nodes(list)).toString(), paused in texts(nodes(list)) && !cyTimeMovedOver())
            // The blink turns on within 5 s.
            AppStart.idleUntil { cyTimeMovedOver() }
            assertTrue(cyTimeMovedOver())
            AppStart.png(main, "participants-following-gps-status")
            // Back on the timeline the rows are gone, and with them their blink, which would go on into the next test.
            main.onBackPressedDispatcher.onBackPressed()
            AppStart.idleUntil { AppStart.screen(main) is TimelineFragment }
        }
    }

    /** Job 22: following a private athlete opens the PIN entry; the four digits typed send the follow with the PIN. */
    @Test
    fun followWithPin() = api(
        mapOf(
            "GET events/183/participants" to page(participant(7, "Ada", "Runner").replace("\"profile\":null", "\"profile\":{\"avatar_url\":null,\"is_private\":true}")),
            "GET events/183/participants/7" to participant(7, "Ada", "Runner").replace("\"profile\":null", "\"profile\":{\"avatar_url\":null,\"is_private\":true}"),
            "POST events/183/following/7/follow" to participant(7, "Ada", "Runner", following = true),
        ),
    ).use { api ->
        val main = AppStart.launch(api)
        TimelineActionHandler(timeline(main), 2).invoke()
        AppStart.idleUntil { shown<FindParticipantsFragment>(main)?.let { "Ada Runner" in texts(nodes(it.binding.resultsList)) } == true }
        // A tap on the private athlete's row: the detail sheet goes on to the PIN entry.
        tapRow(shown<FindParticipantsFragment>(main)!!.binding.resultsList, "Ada Runner")
        AppStart.idleUntil { shown<FollowPinCodeFragment>(main) != null }
        // The entry's views, kept: the follow may be done, and the entry closed, as the last digit is taken.
        val pin = shown<FollowPinCodeFragment>(main)!!.binding
        "2468".forEach { digit ->
            pin.keypadView.digitPad.findViewWithTag<TextView>("digit$digit").performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        val typed = pin.pinCode.text.toString()
        AppStart.idleUntil { shown<FollowPinCodeFragment>(main) == null }
        println("job22: typed=$typed calls=${calls(api)} bodies=${api.received.map { it.body }}")
        assertEquals("2468", typed)
        val follow = api.received.single { it.method == "POST" && it.path == "/v1/events/183/following/7/follow" }
        assertTrue(follow.body.replace(" ", "").contains("\"pincode\":\"2468\""))
        // Followed: the PIN entry closes.
        assertTrue(shown<FollowPinCodeFragment>(main) == null)
    }

    /**
     * Job 23: a private athlete's PIN entry opens the QR scanner; a scanned profile QR follows that
     * athlete with its PIN, the scanner and the PIN entry close and his result opens.
     */
    @Test
    fun scanQr() = scanQr(grantFirst = true)

    /** Job 23 for a first-time user: the scanner asks for the camera and, once granted, scans. */
    @Test
    fun scanQrAsksCamera() = scanQr(grantFirst = false)

    private fun scanQr(grantFirst: Boolean) = api(
        mapOf(
            "GET events/183/participants" to page(participant(7, "Ada", "Runner").replace("\"profile\":null", "\"profile\":{\"avatar_url\":null,\"is_private\":true}")),
            "GET events/183/participants/7" to participant(7, "Ada", "Runner").replace("\"profile\":null", "\"profile\":{\"avatar_url\":null,\"is_private\":true}"),
        ),
    ).use { api ->
        if (grantFirst) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = AppStart.launch(api)
        TimelineActionHandler(timeline(main), 2).invoke()
        AppStart.idleUntil { shown<FindParticipantsFragment>(main)?.let { "Ada Runner" in texts(nodes(it.binding.resultsList)) } == true }
        tapRow(shown<FindParticipantsFragment>(main)!!.binding.resultsList, "Ada Runner")
        AppStart.idleUntil { shown<FollowPinCodeFragment>(main) != null }
        shown<FollowPinCodeFragment>(main)!!.binding.qr.performClick()
        AppStart.idleUntil { shown<ScanQrFragment>(main) != null }
        val scanner = shown<ScanQrFragment>(main)!!
        if (!grantFirst) {
            // The system's prompt asks for the camera; the user grants it.
            val ask = shadowOf(main).lastRequestedPermission
            assertEquals("the camera is asked", listOf(Manifest.permission.CAMERA), ask?.requestedPermissions?.toList())
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            main.onRequestPermissionsResult(ask!!.requestCode, ask.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // The profile QR sheet's code: its JSON (participant id and PIN), Base64.
        val code = android.util.Base64.encodeToString("""{"pin":"2468","id":7}""".toByteArray(), android.util.Base64.NO_WRAP)
        // The stand-in keeps one document a path: followed through the PIN (the PATCH's answer), the athlete reads as followed
        api.put("GET events/183/participants/7", participant(7, "Ada", "Runner", following = true))
        com.journeyapps.barcodescanner.QrScanDevice.read(scanner.binding.barcodeView, code)
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { nav.currentDestination?.id == R.id.participantDetailBottomSheetFragment && shown<ScanQrFragment>(main) == null && shown<FollowPinCodeFragment>(main) == null }
        println("job23: calls=${calls(api)} bodies=${api.received.map { it.body }} error=${scanner.viewModel.scanError.value}")
        val patch = api.received.single { it.method == "PATCH" }
        assertEquals("/v1/events/183/participants/7", patch.path)
        assertTrue(patch.body.replace(" ", "").contains("\"pincode\":\"2468\""))
        assertEquals(R.id.participantDetailBottomSheetFragment, nav.currentDestination?.id)
        assertEquals(7L, nav.currentBackStackEntry!!.arguments!!.getLong("participantId"))
        assertTrue("the scanner and the PIN entry close", shown<ScanQrFragment>(main) == null && shown<FollowPinCodeFragment>(main) == null)
    }

    /** Job 25: the selfie camera takes a picture (the stand-in camera's image); share opens the share sheet with the saved selfie; upload sends it. */
    @Test
    fun selfieTakenAndShared() = api().use { api ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camerasetup.CameraDevice.picture = java.io.File(app.cacheDir, "frame.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        try {
            val main = AppStart.launch(api)
            // The selfie shortcut's navigation (ListShortcut / ButtonAction SELFIE).
            AppStart.navHost(main).navController.navigate(ActionOnlyNavDirections(R.id.action_global_selfie))
            AppStart.idleUntil { shown<SelfieFragment>(main) != null }
            val selfie = shown<SelfieFragment>(main)!!
            // The button whose listener takes the picture (SelfieClickListener kind 1).
            selfie.binding.galleryButtonPortrait.performClick()
            AppStart.idleUntil { selfie.selfieViewModel.selfie.value != null }
            println("job25: selfie=${selfie.selfieViewModel.selfie.value}")
            assertTrue(selfie.selfieViewModel.selfie.value != null)

            // Share with friends: the chooser with the saved selfie.
            selfie.binding.eventsContainer.rsvp.performClick()
            var chooser: android.content.Intent? = null
            AppStart.idleUntil {
                generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == android.content.Intent.ACTION_CHOOSER }?.let { chooser = it }
                chooser != null
            }
            val shared = chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            val image = shared.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
            // The saved selfie the Uri names (the app's file provider serves the cache directory).
            val bytes = java.io.File(app.cacheDir, image.lastPathSegment!!).readBytes()
            println("job25 share: $shared uri=$image bytes=${bytes.size}")
            assertEquals("image/*", shared.type)
            assertTrue(bytes.isNotEmpty())

            // Publish on the event's timeline: the upload sends the selfie's JPEG to the API.
            selfie.binding.eventsContainer.upload.performClick()
            AppStart.idleUntil { api.received.any { it.method == "POST" && "/selfies" in it.path } }
            val upload = api.received.single { it.method == "POST" && "/selfies" in it.path }
            println("job25 upload: ${upload.path} bytes=${upload.body.length}")
            assertEquals("/v1/events/183/selfies", upload.path)
            assertTrue("filename=\"selfie.jpg\"" in upload.body)
        } finally {
            camerasetup.CameraDevice.picture = null
        }
    }

    /** The share test pauses the frames (a static of Robolectric's); the tests after it get them back. */
    @org.junit.After
    fun framesRunAgain() = org.robolectric.shadows.ShadowChoreographer.setPaused(false)

    /** Job 28: the share button of a finished athlete's after screen opens the share screen; its result card shows the athlete and takes the share request. */
    @Test
    fun shareResult() = api(
        mapOf("GET events/183/participants/7" to participant(7, "Ada", "Runner", state = "finished")),
    ).use { api ->
        val main = AppStart.launch(api)
        val share = openShareCard(main)
        val card = texts(nodes(resultCard(share)!!.requireView()))
        println("job28: card=$card calls=${calls(api)}")
        assertTrue(card.containsAll(listOf("Sydney Running Festival", "Ada Runner")))
        // Next goes to the last page; there Next shares the card: the card's collector takes the request
        // (it captures the card for the share overlay; Robolectric's software canvas can't draw the
        // card's RenderNode layer into an image, so the overlay itself is not reached here).
        share.binding.btnNext.performClick()
        share.binding.btnNext.performClick()
        println("job28 share: page=${share.binding.viewpager.currentItem} taken=${share.viewModel.shareRequestChannel.isEmpty}")
        assertEquals(2, share.binding.viewpager.currentItem)
        assertTrue(share.viewModel.shareRequestChannel.isEmpty)
        closeShare(main)
    }

    /**
     * The finished athlete's share screen, opened by a tap on the after screen's share button and
     * swiped to its result card, which shows the athlete. Its processing overlay spins without end:
     * from here frames come only as the clock moves on, until [closeShare].
     */
    private fun openShareCard(main: FragmentActivity): ShareResultFragment {
        app.navigation.navigateSafely(AppStart.navHost(main).navController, 7L)
        AppStart.idleUntil { after(main)?.let { shareButton(it) } != null }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        shareButton(after(main)!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        step { shown<ShareResultFragment>(main) != null }
        val share = shown<ShareResultFragment>(main)!!
        share.binding.viewpager.setCurrentItem(1, false)
        step { resultCard(share)?.let { "Ada Runner" in texts(nodes(it.requireView())) } == true }
        return share
    }

    private fun resultCard(share: ShareResultFragment) =
        share.childFragmentManager.fragments.filterIsInstance<ScreenSlideShareResultEventFragment>().firstOrNull { it.view != null }

    /** The share screen goes, so its endless spinner stops before the next test's compositions. */
    private fun closeShare(main: FragmentActivity) {
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        AppStart.navHost(main).navController.popBackStack()
        AppStart.idleUntil { shown<ShareResultFragment>(main) == null }
    }

    /** Job 28: the result card's share request (its captured card, a plain bitmap here) opens the share overlay, which shows the card; the overlay's intent fits in a binder transaction (1 MB). */
    @Test
    fun shareRequestOpensTheOverlayWithTheCard() = api(
        mapOf("GET events/183/participants/7" to participant(7, "Ada", "Runner", state = "finished")),
    ).use { api ->
        val main = AppStart.launch(api)
        val intent = try {
            val share = openShareCard(main)
            val captured = android.graphics.Bitmap.createBitmap(1080, 1180, android.graphics.Bitmap.Config.ARGB_8888)
            main.supportFragmentManager.setFragmentResult("shareEventOverlay",
                androidx.core.os.bundleOf("bitmap" to captured, "view" to nu.veldezo.event_core.feature.share_result.ViewDestination(resultCard(share)!!.requireView())))
            shadowOf(main).nextStartedActivity
        } finally {
            closeShare(main)
        }
        val parcel = android.os.Parcel.obtain().apply { intent.writeToParcel(this, 0) }
        assertTrue("intent of ${parcel.dataSize()} bytes", parcel.dataSize() < 1_000_000)
        parcel.recycle()
        val overlay = org.robolectric.Robolectric.buildActivity(nu.veldezo.event_core.feature.share_result.ShareEventOverlayActivity::class.java, intent).setup()
        val view = overlay.get().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.widget.ImageView
        val image = (view.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        view.performClick()
        val chooser = shadowOf(overlay.get()).nextStartedActivity
        overlay.pause().stop().destroy()
        assertEquals(1080 to 1080, image.width to image.height)
        @Suppress("DEPRECATION")
        assertNotNull("the tap offers the card as a JPEG", chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)?.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM))
    }

    /**
     * Job 24: signed in, my profile's Followers row opens the people following me, laid out as
     * rows; a row's remove, confirmed, asks the API to remove that follower and the row goes.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun myFollowers() = api(
        mapOf(
            "GET profile" to ME, "POST profile" to ME, "GET events/183/profile" to ME, "POST events/183/profile" to ME,
            "GET events/183/followers" to page(follower(41, "Kwame", "Asante"), follower(42, "Lina", "Berg"), name = "followers"),
            "DELETE events/183/followers/42" to "{}",
            "GET events/183/timeline" to ApiStandIn.emptyTimeline(183),
            "PUT events/183/settings" to """{"role":null,"start_number":null,"newsletter":false,"general_updates":true,"live_tracking_updates":true,"onboarded":1}""",
        ),
    ).use { api -> SportIdServer().use { sportId ->
        SportIdEnvironment.baseUrl = sportId.baseUrl
        sportId.accounts += SportIdServer.Account(2, "noor@example.org", "secret2", "Noor", "Haddad", "1992-07-14", null, null)
        val main = AppStart.launch(api)
        ProfileJobTest().signIn(main, sportId, "noor@example.org", "secret2")
        AppStart.idleUntil { AppStart.screen(main)?.childFragmentManager?.fragments?.firstOrNull() is EventProfileFragment }
        val row = AppStart.screen(main)!!.childFragmentManager.fragments.first().requireView().findViewById<android.view.View>(R.id.followersContainer)!!
        assertTrue("Followers" in AppStart.texts(row) && row.isShown && row.width > 0 && row.height > 0)
        row.performClick()
        AppStart.idleUntil { shown<FollowersFragment>(main)?.let { AppStart.texts(it.requireView()).contains("Lina Berg") } == true }
        val list = shown<FollowersFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        AppStart.png(main, "participants-followers")
        println("job24: rows=${AppStart.texts(list)} list=${list.width}x${list.height} calls=${calls(api)}")
        assertTrue(list.height > 0 && AppStart.texts(list).containsAll(listOf("Kwame Asante", "Lina Berg")))
        val lina = (0 until list.childCount).map { list.getChildAt(it) }.first { "Lina Berg" in AppStart.texts(it) }
        val remove = lina.findViewById<android.view.View>(R.id.removeButton)!!
        assertTrue(remove.isShown && remove.width > 0 && remove.height > 0)
        remove.performClick()
        AppStart.idleUntil(1000) { false }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val ok = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        println("job24: dialog ok=${ok.text} ${ok.width}x${ok.height} shown=${ok.isShown}")
        assertTrue(ok.isShown && ok.width > 0 && ok.height > 0)
        ok.performClick()
        AppStart.idleUntil { "Lina Berg" !in AppStart.texts(list) }
        println("job24: after remove rows=${AppStart.texts(list)} calls=${calls(api)}")
        assertTrue(api.received.any { it.method == "DELETE" && it.path == "/v1/events/183/followers/42" })
        assertEquals(listOf("Kwame Asante"), AppStart.texts(list).filter { it.endsWith("Asante") || it.endsWith("Berg") })
    } }

    /** Job 26: a selfie of the timeline opens its actions sheet (remove, new, share). */
    @Test
    fun selfieActionsSheet() = api(mapOf("DELETE events/183/selfies/5" to "{}")).use { api ->
        val main = AppStart.launch(api)
        AppStart.navHost(main).navController.navigate(TimelineToZenmeVex("https://img.example/s.jpg", 5))
        AppStart.idleUntil { shown<ZenmeVexBottomSheetFragment>(main)?.let { layOut(it.requireView()); AppStart.texts(it.requireView()).size >= 3 } == true }
        val sheet = shown<ZenmeVexBottomSheetFragment>(main)
        println("job26: sheet=$sheet texts=${sheet?.view?.let(AppStart::texts)}")
        assertEquals(3, AppStart.texts(sheet!!.requireView()).size)
        // Remove (the second action) deletes the selfie on the server.
        val list = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.itemList)!!
        list.getChildAt(1).performClick()
        AppStart.idleUntil { api.received.any { it.method == "DELETE" } }
        println("job26: calls=${calls(api)}")
        assertTrue(api.received.any { it.method == "DELETE" && it.path == "/v1/events/183/selfies/5" })
    }

    /** Job 27: the "create a profile" prompt after a selfie. */
    @Test
    fun selfieCreateProfilePrompt() = api().use { api ->
        val main = AppStart.launch(api)
        AppStart.navHost(main).navController.navigate(ActionOnlyNavDirections(R.id.action_global_selfieCreateProfileBottomSheetFragment))
        AppStart.idleUntil { shown<SelfieCreateProfileBottomSheetFragment>(main) != null }
        val sheet = shown<SelfieCreateProfileBottomSheetFragment>(main)
        println("job27: sheet=$sheet texts=${sheet?.view?.let(AppStart::texts)}")
        assertTrue(AppStart.texts(sheet!!.requireView()).isNotEmpty())
        // Its button closes the prompt.
        sheet.requireView().findViewById<android.view.View>(R.id.button)!!.performClick()
        AppStart.idleUntil { shown<SelfieCreateProfileBottomSheetFragment>(main) == null }
        assertTrue(shown<SelfieCreateProfileBottomSheetFragment>(main) == null)
    }

    /** Job 29: a followed athlete who finished opens the celebration dialog (the main screen's FragmentObserver kind 17), once. */
    @Test
    fun raceFinishDialog() = api(
        mapOf(
            "GET events/183/following" to page(participant(7, "Ada", "Runner", state = "finished", following = true)),
            "GET events/183/participants/7" to participant(7, "Ada", "Runner", state = "finished", following = true),
        ),
    ).use { api ->
        val main = AppStart.launch(api)
        // The following list stores the followed athletes; the main screen sees Ada finished.
        TimelineActionHandler(timeline(main), 8).invoke()
        AppStart.idleUntil { shown<RaceFinishDialogFragment>(main)?.binding?.description?.text?.isNotEmpty() == true }
        val finished = shown<FollowingFragment>(main)!!.followingAdapter.currentList.first() as nu.veldezo.event_core.data.model.Participant
        val dialog = shown<RaceFinishDialogFragment>(main)
        println("job29: dialog=$dialog texts=${dialog?.view?.let(AppStart::texts)} calls=${calls(api)}")
        assertEquals(main.getString(R.string.race_finish_description, ""), dialog!!.binding.description.text.toString())
        assertEquals(finished.getFormattedTime(), dialog.binding.title.text.toString())
        // The confetti plays over the dialog once its layer is laid out
        AppStart.idleUntil { dialog.binding.confetti.childCount > 0 }
        assertTrue("the confetti is playing", dialog.binding.confetti.childCount > 0)
    }

    /** Job 30: the live tracking tab's intro (once per event) shows the event's tracking image full screen (ActionDispatcher kind 1); its close goes back to the map. */
    @Test
    fun imageOverlay() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("live_tracking"))
            .replace("\"tracking_image_url\":null", "\"tracking_image_url\":\"https://img.example/track.png\"")),
    ).use { api ->
        val main = AppStart.launch(api)
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.tracking
        AppStart.idleUntil { shown<ImageOverlayFragment>(main) != null }
        val overlay = shown<ImageOverlayFragment>(main)
        println("job30: overlay=$overlay args=${overlay?.arguments}")
        assertTrue(overlay!!.binding.image.isShown)
        assertEquals("https://img.example/track.png", overlay.requireArguments().getString("imageUrl"))
        val close = overlay.binding.closeBtn
        assertTrue(close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.tracking.TrackingMapFragment }
        assertTrue("the app stays open on the map", !main.isFinishing && AppStart.screen(main) is nu.veldezo.event_core.feature.tracking.TrackingMapFragment)
    }

    /**
     * Job 20, an athlete on the course: the detail sheet shows the during screen, its labels in words;
     * its Live tracking opens the tracking map on him.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun participantDetailDuring() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile", "live_tracking"))),
        mapOf(
            "GET events/183/participants" to page(participant(8, "Bo", "Walker")),
            "GET events/183/participants/8" to participant(8, "Bo", "Walker", state = "during")
                .replace("\"event\":null", "\"event\":{\"id\":183,\"name\":\"Sydney Running Festival\"}"),
        ),
    ).use { api ->
        val main = AppStart.launch(api)
        TimelineActionHandler(timeline(main), 2).invoke()
        AppStart.idleUntil { shown<FindParticipantsFragment>(main)?.binding?.resultsList?.let { "Bo Walker" in texts(nodes(it)) } == true }
        tapRow(shown<FindParticipantsFragment>(main)!!.binding.resultsList, "Bo Walker")
        fun during() = shown<ParticipantDetailBottomSheetFragment>(main)?.childFragmentManager?.fragments
            ?.filterIsInstance<ParticipantDetailDuringFragment>()?.firstOrNull { it.view != null }
        fun time() = during()?.view?.findViewById<android.widget.TextView>(R.id.tvTime)
        AppStart.idleUntil { time()?.isShown == true }
        val time = time()!!
        println("job20 during: texts=${AppStart.texts(during()!!.requireView())} time=${time.width}x${time.height}")
        assertEquals(main.getString(R.string.participant_detail_during_time), time.text.toString())
        // No view shows its id: the last split's row, with no split yet, shows its heading only.
        assertEquals(listOf(time.text.toString(), main.getString(R.string.participant_detail_during_cta), main.getString(R.string.participant_detail_last_split)),
            AppStart.texts(during()!!.requireView()))
        assertTrue(time.width > 0 && time.height > 0)
        val sheet = shown<ParticipantDetailBottomSheetFragment>(main)!!
        // His stats grid: no distance covered yet, so no pace ("--:--").
        layOut(sheet.requireView())
        val grid = during()!!.binding.vStats
        AppStart.idleUntil { (grid.adapter as? app.participant.ParticipantStatsAdapter)?.currentList?.isNotEmpty() == true }
        layOut(sheet.requireView())
        println("job20 during stats: ${AppStart.texts(grid)}")
        assertTrue(AppStart.texts(grid).toString(), "--:--\nAverage pace" in AppStart.texts(grid))
        AppStart.png(sheet.requireView(), "participants-detail-during-stats")
        assertTrue(sheet.binding.liveTracking.isShown)
        sheet.binding.liveTracking.performClick()
        // The map opens (its live-tracking intro over it) on him and his race.
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { runCatching { nav.getBackStackEntry(R.id.tracking) }.isSuccess }
        val map = nav.getBackStackEntry(R.id.tracking)
        println("job20 live tracking: ${map.destination} ${map.arguments}")
        assertEquals(8L, map.arguments!!.getLong("participantId"))
        assertEquals(5L, map.arguments!!.getLong("raceId"))
    }

    /**
     * Job 20, an athlete not yet started (his start in 3 days and 5 hours): the detail sheet shows the
     * before screen, its countdown to his start, his distance, pace and expected finish (dashes, not
     * yet known); its Show on map opens the tracking map on him.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun participantDetailBefore() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", features = listOf("rankings", "profile", "live_tracking"))),
        mapOf("GET events/183/participants" to page(participant(8, "Bo", "Walker")),
            "GET events/183/participants/8" to participant(8, "Bo", "Walker").replace("2026-09-20T07:00:00+10:00",
                java.time.OffsetDateTime.now().plusDays(3).plusHours(5).withNano(0).toString())),
    ).use { api ->
        val main = AppStart.launch(api)
        val before = openBefore(main, "Bo Walker")
        val texts = AppStart.texts(before.requireView())
        println("job20 before: $texts")
        layOut(shown<ParticipantDetailBottomSheetFragment>(main)!!.requireView())
        AppStart.png(shown<ParticipantDetailBottomSheetFragment>(main)!!.requireView(), "participants-detail-before")
        assertEquals(listOf("3", "days"), texts.take(2))
        assertTrue(texts[2], texts[2].matches(Regex("4:59:\\d\\d|5:00:00")))
        assertEquals(listOf("Not started yet", "-", "Distance", "--:--", "Average pace", "--:--", "Expected finish", "Show on map", "Live tracking"), texts.drop(3))
        before.binding.showOnMapButton.performClick()
        val nav = AppStart.navHost(main).navController
        AppStart.idleUntil { runCatching { nav.getBackStackEntry(R.id.tracking) }.isSuccess }
        assertEquals(8L, nav.getBackStackEntry(R.id.tracking).arguments!!.getLong("participantId"))
    }

    /** Job 20, an athlete whose start time has passed but who has not started yet: the countdown stops at zero. */
    @Test
    fun participantDetailBeforeStartPassed() = api(
        mapOf("GET events/183/participants" to page(participant(8, "Bo", "Walker")), "GET events/183/participants/8" to participant(8, "Bo", "Walker")),
    ).use { api ->
        val before = openBefore(AppStart.launch(api), "Bo Walker")
        AppStart.idleUntil { before.binding.timeLeft.text.isNotEmpty() }
        assertEquals(listOf("0", "days", "00:00"), listOf(before.binding.daysLeft, before.binding.daysUnit, before.binding.timeLeft).map { it.text.toString() })
        // Show on map is there with live tracking only (this event has none).
        assertTrue(!before.binding.showOnMapButton.isShown)
    }

    /** The find screen, [name]'s row, his detail sheet's before screen once its countdown shows. */
    private fun openBefore(main: FragmentActivity, name: String): ParticipantDetailBeforeFragment {
        TimelineActionHandler(timeline(main), 2).invoke()
        AppStart.idleUntil { shown<FindParticipantsFragment>(main)?.binding?.resultsList?.let { name in texts(nodes(it)) } == true }
        tapRow(shown<FindParticipantsFragment>(main)!!.binding.resultsList, name)
        fun before() = shown<ParticipantDetailBottomSheetFragment>(main)?.childFragmentManager?.fragments
            ?.filterIsInstance<ParticipantDetailBeforeFragment>()?.firstOrNull { it.view != null }
        AppStart.idleUntil { before()?.binding?.daysLeft?.text?.isNotEmpty() == true }
        return before()!!
    }

    /** Taps the laid-out row of [list] that shows [name] (a Compose card, clicked as a user does). */
    private fun tapRow(list: android.view.View, name: String) =
        nodes(list).first { SemanticsActions.OnClick in it.config && name in texts(under(it)) }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun under(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::under)

    /** The after screen the participant sheet shows as its child (a finished athlete). */
    private fun after(main: FragmentActivity) = shown<ParticipantDetailBottomSheetFragment>(main)?.childFragmentManager?.fragments
        ?.filterIsInstance<ParticipantDetailAfterFragment>()?.firstOrNull { it.view != null }

    /** The share button (a clickable node with the share label) of the after screen. */
    private fun shareButton(after: Fragment) = nodes(after.requireView()).firstOrNull {
        SemanticsActions.OnClick in it.config && after.getString(R.string.selfie_action_share) in texts(it)
    }

    /** Moves the main looper's clock on in 50 ms steps until [done] or 20 s. */
    private fun step(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The semantics nodes of the Compose views under [view] (merged as a user sees them). */
    private fun nodes(view: android.view.View) = AppStart.semanticsNodes(view)

    private fun texts(node: SemanticsNode) =
        if (SemanticsProperties.Text in node.config) node.config[SemanticsProperties.Text].map { it.text } else emptyList()

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { texts(it) }

    /** The athletes a list screen shows: the texts of its laid-out rows (Compose cards, one a participant). */
    private fun names(fragment: Fragment): List<String> = texts(nodes(fragment.requireView()))

    companion object {
        fun participant(id: Long, first: String, last: String, following: Boolean = false, state: String = "before") =
            """{"id":$id,"first_name":"$first","last_name":"$last","chip_code":null,"start_number":"10$id",""" +
                """"start":"2026-09-20T07:00:00+10:00","ranking_start":null,"finish_time":null,"race_id":5,""" +
                """"race_distance":10000.0,"gender":null,"state":"$state","positions":{},"speed":0.0,""" +
                """"is_following":$following,"is_linked_participant":false,"profile":null,"event":null,"race":null,""" +
                """"last_passing":null,"paused_at":null,"gps_enabled":false,"can_be_followed":true}"""

        /** A follower of mine as the API sends it. */
        fun follower(id: Long, first: String, last: String) =
            """{"id":$id,"first_name":"$first","last_name":"$last","avatar_url":null,"event_name":"Sydney Running Festival"}"""

        /** My profile (Noor's) for event 183, as the API sends it to the signed-in app. */
        val ME = ProfileJobTest.PROFILE.replace("Ada", "Noor").replace("Runner", "Haddad").replace("ada@", "noor@")

        /** A page as the API sends it: "meta" (with the pagination) first, then the items under their name. */
        fun page(vararg items: String, name: String = "participants") =
            """{"meta":{"pagination":{"total":${items.size},"count":${items.size},"per_page":20,"current_page":1,""" +
                """"total_pages":1,"links":{}}},"$name":[${items.joinToString(",")}]}"""
    }
}
