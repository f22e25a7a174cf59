package app.filter

import android.app.Application
import android.os.Bundle
import app.ranking.ActionRankingListToRankingFilterFragment
import app.ranking.ActionRankingListToSearchRankingFragment
import app.ranking.SearchRankingFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ranking filter's and search's arguments read back what the rankings list's Directions put
 * in, and a bundle without the required ranking id is rejected rather than read as 0.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingFilterFragmentArgsTest {

    @Test
    fun filterReadsTheRankingTheListSends() {
        val args = RankingFilterFragmentArgs.fromBundle(ActionRankingListToRankingFilterFragment(77L).arguments)

        assertEquals(RankingFilterFragmentArgs(77L), args)
    }

    @Test
    fun searchReadsRaceAndRanking() {
        val args = SearchRankingFragmentArgs.fromBundle(ActionRankingListToSearchRankingFragment(5L, 9L).arguments)

        assertEquals(5L, args.raceId)
        assertEquals(9L, args.rankingId)
    }

    @Test
    fun missingRankingIdIsRejected() {
        val error = assertThrows(IllegalArgumentException::class.java) { RankingFilterFragmentArgs.fromBundle(Bundle()) }

        assertEquals("Required argument \"rankingId\" is missing and does not have an android:defaultValue", error.message)
    }
}
