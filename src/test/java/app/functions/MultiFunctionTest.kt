/*
 * Tests two MultiFunction instances, picked by number, each applied to a pair. One filters a
 * timeline's updates, and the other decides whether the following card shows.
 * FeatureFlags.activeFeatures is global, so it is cleared before and after every test to stop
 * LIVE_TRACKING leaking between tests.
 */
package app.functions

import android.app.Application
import app.timeline.FollowingState
import features.FeatureFlags
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZonedDateTime

/** The timeline view model's mappers: race updates shown only with live tracking, and when the following card shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiFunctionTest {

    private val now = ZonedDateTime.parse("2026-05-17T09:00:00Z")
    private val selfie = ListUpdate.Selfie(1, "https://x/selfie.jpg", false, now)
    private val featured = ListUpdate.Featured(2, "https://x/f.jpg", "Start", "Sunday", now)
    /**
     * The Selfie is the entry the filter drops; the Featured update is always kept.
     */
    private val timeline = Timeline(id = 183, updates = listOf(selfie, featured))

    /**
     * Carrying both annotations, this one function runs before and after every test.
     */
    @Before
    @After
    fun clear() = FeatureFlags.activeFeatures.clear()

    @Test
    fun raceUpdatesAreDroppedUnlessLiveTrackingIsOnAndWanted() {
        val filter = MultiFunction(11)
        // Without LIVE_TRACKING, the selfie is dropped even when the pair's Boolean is true.
        assertEquals(listOf(featured), (filter(timeline to true) as Timeline).updates)
        // The filter returns a new Timeline and leaves the original list untouched.
        assertEquals(listOf(selfie, featured), timeline.updates)

        FeatureFlags.activeFeatures.add(Feature.LIVE_TRACKING)
        assertEquals(listOf(selfie, featured), (filter(timeline to true) as Timeline).updates)
        // Even with the flag on, a false Boolean still drops the selfie.
        assertEquals(listOf(featured), (filter(timeline to false) as Timeline).updates)
        // A null timeline maps to null.
        assertEquals(null, filter(null to true))
    }

    @Test
    fun theFollowingCardNeedsFollowedAthletesOrLiveTracking() {
        val showFollowing = MultiFunction(13)
        // An empty list of followed athletes gives false, while one athlete gives true.
        assertFalse(showFollowing(timeline to FollowingState(null, emptyList())) as Boolean)
        assertTrue(showFollowing(timeline to FollowingState(null, listOf("athlete"))) as Boolean)
        FeatureFlags.activeFeatures.add(Feature.LIVE_TRACKING)
        // With LIVE_TRACKING on, the card shows even for a null FollowingState.
        assertTrue(showFollowing(timeline to null) as Boolean)
    }
}
