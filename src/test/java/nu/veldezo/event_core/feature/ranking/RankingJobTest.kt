/*
 * Drives the rankings flow as a user would. AppStart.launch starts the app against an ApiStandIn
 * that serves event 183 with two races, one ranking per race and one athlete per ranking, and
 * openRankings taps the bottom bar's rankings item. From there each test clicks views and waits
 * with AppStart.idleUntil until a condition holds. It then checks both what the screens show,
 * through AppStart.texts and the list adapters, and which paths the ApiStandIn received. The
 * helper shows also accepts rows that exist only in an adapter's list, and tap climbs from a
 * matching text up to the view that takes the click.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.eventapp.ApiStandIn
import nu.veldezo.eventapp.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 32–36: the rankings tab of the bottom bar and the screens it opens, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class RankingJobTest {

    private companion object {
        /**
         * The event's results link; the share test expects it as the second line of the shared
         * text.
         */
        const val RESULTS = "https://results.example.org/sydney-running-festival"
    }

    /**
     * A race JSON with state "after". The two races differ only in name and distance, 21097 for
     * race 7 against 10000 for race 8, which makes race 7 the longest.
     */
    private fun race(id: Long, name: String, distance: Double) =
        """{"id":$id,"name":"$name","start":"2026-09-20T07:00:00+10:00","distance":$distance,"state":"after",""" +
            """"sport":"running","start_type":"guntime","route":null}"""

    /**
     * A one-element array, so each race has exactly one ranking: 71 for race 7 and 81 for race 8.
     */
    private fun ranking(id: Long, raceId: Long, name: String) =
        """[{"id":$id,"name":"$name","race_id":$raceId,"status":"official","filterable":true,"timing_type":"chiptime"}]"""

    /** A page of results as the API sends it: "meta" (pagination, linked participant) first, then the rows. */
    private fun results(id: Long, raceId: Long, first: String, last: String) =
        """{"meta":{"pagination":{"total":1,"count":1,"per_page":20,"current_page":1,"total_pages":1,"links":{}},""" +
            """"linked_participant":null},"rankings":[{"id":$id,"first_name":"$first",""" +
            """"last_name":"$last","chip_code":null,"start_number":"101","start":"2026-09-20T07:00:00+10:00",""" +
            """"ranking_start":null,"finish_time":null,"race_id":$raceId,"race_distance":21097.0,"gender":null,""" +
            """"state":"finished","positions":{},"speed":3.5,"is_following":false,"is_linked_participant":false,""" +
            """"profile":null,"event":null,"race":null,"last_passing":null,"paused_at":null,"gps_enabled":false,""" +
            """"can_be_followed":true}]}"""

    /**
     * The replace swaps the link in only where the event JSON holds "results_url":null in exactly
     * that form. The routes cover the timeline, the races, each race's rankings and each ranking's
     * page.
     */
    private fun api() = ApiStandIn(
        mapOf(183L to ApiStandIn.event(183, "Sydney Running Festival", state = "after", features = listOf("rankings", "profile"))
            .replace("\"results_url\":null", "\"results_url\":\"$RESULTS\"")),
        routes = mapOf(
            "GET events/183/timeline" to ApiStandIn.emptyTimeline(183),
            "GET events/183/races" to "[${race(7, "Half Marathon", 21097.0)},${race(8, "Ten K", 10000.0)}]",
            "GET events/183/races/7/rankings" to ranking(71, 7, "Overall half"),
            "GET events/183/races/8/rankings" to ranking(81, 8, "Overall ten"),
            "GET events/183/rankings/71" to results(1, 7, "Ada", "Runner"),
            "GET events/183/rankings/81" to results(2, 8, "Bob", "Sprinter"),
        ),
    )

    /** Starts the app and taps the bottom bar's rankings item; returns the rankings screen. */
    private fun openRankings(api: ApiStandIn): RankingListFragment {
        val main = AppStart.launch(api)
        main.findViewById<View>(R.id.ranking_list)!!.performClick()
        // The tap's navigation completes on the looper, so the screen is read only once
        // AppStart.screen reports the rankings fragment.
        AppStart.idleUntil { AppStart.screen(main) is RankingListFragment }
        return AppStart.screen(main) as RankingListFragment
    }

    /** Whether the results list holds a row of [text] (shown, or in the list the adapter was given). */
    private fun shows(screen: RankingListFragment, text: String): Boolean {
        // A row counts as present when its text is shown, or when the adapter's current list holds
        // a Participant whose toString contains the text. This way rows not yet bound to views
        // still count.
        fun seen() = AppStart.texts(screen.requireView()).any { text in it } ||
            (screen.binding.bottomSheetRecyclerView.adapter as androidx.recyclerview.widget.ListAdapter<*, *>)
                .currentList.any { it is nu.veldezo.event_core.data.model.Participant && text in it.toString() }
        AppStart.idleUntil { seen() }
        println("RankingJobTest: rows ${(screen.binding.bottomSheetRecyclerView.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList}")
        // Checked again after the wait, so the caller gets the outcome as a Boolean to assert on.
        return seen()
    }

    /** Taps the view showing [text] under [root] as a user does: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        // Depth-first search that skips any view that is not VISIBLE, along with its subtree, and
        // returns the first TextView containing the text.
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && text in v.text.toString()) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(root)
        assertTrue("'$text' is shown: ${AppStart.texts(root)}", view != null)
        // The matching TextView may have no click listener of its own, so the walk climbs to the
        // first parent that has one. If none does, view ends up null and the !! below fails the
        // test.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    fun rankingsTabShowsTheResultsOfTheLongestRace() = api().use { api ->
        val screen = openRankings(api)
        val ok = shows(screen, "Ada")
        println("RankingJobTest: calls ${api.received.joinToString { it.method + " " + it.path }}")
        assertTrue(AppStart.texts(screen.requireView()).toString(), ok)
        println("RankingJobTest: rankings ${AppStart.texts(screen.requireView())}")
        // Ranking 71 belongs to race 7, the 21097 m race, so this confirms the longest race's page
        // was requested.
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/rankings/71") })
        // The shown page is not fetched again and again (each fetch stores the page the list observes).
        fun pageCalls() = api.received.count { it.path.startsWith("/v1/events/183/rankings/71") }
        // The condition never holds, so these calls only let time pass. The count taken between
        // the two waits must not grow during the second wait.
        AppStart.idleUntil(2_000) { false }
        val calls = pageCalls()
        AppStart.idleUntil(2_000) { false }
        assertEquals("page fetches: ${api.received.map { it.path }}", calls, pageCalls())
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun shareSendsTheShownRankingWithTheEventsResultsLink() = api().use { api ->
        val screen = openRankings(api)
        assertTrue(shows(screen, "Ada"))
        val share = screen.binding.imageViewShare
        assertTrue(share.isShown && share.width > 0 && share.height > 0)
        AppStart.png(screen.requireActivity(), "ranking_share")
        share.performClick()
        AppStart.idleUntil { shadowOf(screen.requireActivity()).peekNextStartedActivity() != null }
        // The share goes out as a chooser that carries the actual ACTION_SEND intent in
        // EXTRA_INTENT.
        val chooser = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        println("RankingJobTest: share ${send.getStringExtra(android.content.Intent.EXTRA_TEXT)}")
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        // The text is the shown ranking's name, a newline, then the event's results link.
        assertEquals("Overall half\n$RESULTS", send.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun aRankedAthletesRowOpensHisDetail() = api().use { api ->
        api.put("GET events/183/participants/1", results(1, 7, "Ada", "Runner").substringAfter("\"rankings\":[").removeSuffix("]}"))
        val screen = openRankings(api)
        assertTrue(shows(screen, "Ada"))
        val main = screen.requireActivity() as FragmentActivity
        // The row shows first and last name joined by a space, so the tap looks for "Ada Runner".
        tap(screen.binding.bottomSheetRecyclerView, "Ada Runner")
        val host = AppStart.navHost(main)
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<
            nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment>().firstOrNull { it.view != null }
        AppStart.idleUntil { sheet()?.binding?.name?.text?.toString() == "Ada Runner" }
        println("RankingJobTest: row tap ${host.navController.currentDestination} ${api.received.map { it.path }}")
        assertEquals("Ada Runner", sheet()!!.binding.name.text.toString())
        // Participant id 1 is the row's id from results(1, ...).
        assertEquals(1L, sheet()!!.viewModel.participantId)
        assertTrue(api.received.any { it.path == "/v1/events/183/participants/1" })
    }

    @Test
    fun rankingInfoSheetOpensFromTheRankings() = api().use { api ->
        val screen = openRankings(api)
        val main = screen.requireActivity() as androidx.fragment.app.FragmentActivity
        screen.binding.infoButton.performClick()
        val host = AppStart.navHost(main)
        // The info button's sheet lands in the nav host's child fragment manager, not in the
        // activity's.
        AppStart.idleUntil { host.childFragmentManager.fragments.any { it is RankingInfoBottomSheetFragment } }
        val sheet = host.childFragmentManager.fragments.first { it is RankingInfoBottomSheetFragment }
        val texts = AppStart.texts(sheet.requireView())
        println("RankingJobTest: info $texts")
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.ranking_info_overall_title)))
    }

    @Test
    fun racePickerShowsTheRankingsOfThePickedRace() = api().use { api ->
        val screen = openRankings(api)
        assertTrue(shows(screen, "Ada"))
        val host = AppStart.navHost(screen.requireActivity() as FragmentActivity)
        // Tapping the title opens the race picker; the wait below lasts until its list shows the
        // second race.
        screen.binding.textViewTitle.performClick()
        fun sheet() = host.childFragmentManager.fragments
            .firstOrNull { it is nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment && it.view != null }
        AppStart.idleUntil { sheet()?.let { AppStart.texts(it.requireView()).any { t -> "Ten K" in t } } == true }
        assertTrue("the race picker opens: ${host.childFragmentManager.fragments}", sheet() != null)
        println("RankingJobTest: races ${AppStart.texts(sheet()!!.requireView())}")
        tap(sheet()!!.requireView(), "Ten K")
        assertTrue(shows(screen, "Bob"))
        // Picking Ten K switches to race 8, whose ranking 81 is fetched and lists Bob.
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/rankings/81") })
    }

    @Test
    fun rankingFilterAppliesTheChosenGenderToTheRankings() = api().use { api ->
        val screen = openRankings(api)
        assertTrue(shows(screen, "Ada"))
        val main = screen.requireActivity() as FragmentActivity
        screen.binding.imageViewFilter.performClick()
        AppStart.idleUntil { AppStart.screen(main) is nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment }
        val filter = AppStart.screen(main) as nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
        val gender = main.getString(R.string.ranking_filter_title_gender)
        val confirm = filter.requireView().findViewById<View>(R.id.button_confirm)!!
        // Confirm is pressed later, so the wait also requires it to be enabled once the gender row
        // is shown.
        AppStart.idleUntil { AppStart.texts(filter.requireView()).contains(gender) && confirm.isEnabled }
        println("RankingJobTest: filter ${AppStart.texts(filter.requireView())}")
        // The gender row's field opens its options; the user picks the second (female).
        val recycler = filter.requireView().findViewById<ViewGroup>(R.id.recycler)!!
        // Only rows the RecyclerView has laid out are its children, so the gender row must be
        // among them.
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { gender in AppStart.texts(it) }
        row.findViewById<View>(R.id.editText)!!.performClick()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()!!
        // The popup's listener is called directly with the item at index 1 instead of clicking
        // through the menu.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        // translatedName is a string resource, resolved here to the label the field should show.
        val female = main.getString(nu.veldezo.shared.data.model.Gender.FEMALE.translatedName)
        AppStart.idleUntil { female in AppStart.texts(filter.requireView()) }
        assertTrue(AppStart.texts(filter.requireView()).toString(), female in AppStart.texts(filter.requireView()))
        // Apply stores the filter and goes back to the rankings, which ask for the filtered page.
        confirm.performClick()
        AppStart.idleUntil { AppStart.screen(main) is RankingListFragment && api.received.any { "gender=female" in it.path } }
        println("RankingJobTest: after apply ${AppStart.screen(main)} ${api.received.map { it.path }}")
        assertTrue(AppStart.screen(main) is RankingListFragment)
        // The filter reaches the server as a gender=female query on the same ranking 71, not as a
        // different path.
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/rankings/71?") && "gender=female" in it.path })
    }

    @Test
    fun searchInTheRankingsAsksForTheTypedName() = api().use { api ->
        val screen = openRankings(api)
        assertTrue(shows(screen, "Ada"))
        val main = screen.requireActivity() as FragmentActivity
        screen.binding.searchButton.performClick()
        AppStart.idleUntil { AppStart.screen(main) is SearchRankingFragment }
        val search = AppStart.screen(main) as SearchRankingFragment
        search.binding.editTextSearch.setText("Ada")
        // Advances the main looper clock by 600 ms so that any work posted with a delay after
        // typing gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Checks the adapter's current list for an item whose toString contains Ada.
        fun found() = (search.rankingAdapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.any { "Ada" in it.toString() }
        AppStart.idleUntil { api.received.any { "q=Ada" in it.path } && found() && AppStart.texts(search.requireView()).any { "Ada" in it } }
        println("RankingJobTest: search ${api.received.map { it.path }} ${AppStart.texts(search.requireView())}")
        // The search asks for the shown race's ranking (71) and shows the athlete found.
        assertTrue(api.received.any { it.path.startsWith("/v1/events/183/rankings/71?q=Ada") })
        assertTrue(found())
        assertTrue(AppStart.texts(search.requireView()).toString(), AppStart.texts(search.requireView()).any { "Ada" in it })
    }
}
