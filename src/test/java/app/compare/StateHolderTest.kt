/*
 * Tests that StateHolder's state gives each compared participant its own colour, different from
 * the others, and keeps it across updates. The helpers build profiles; a profile without a
 * participant contributes nothing. The first update compares 10 and 20. The second drops 20, keeps
 * 10's colour and adds 30.
 */
package app.compare

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The activity's compare view model: each compared participant keeps one colour of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateHolderTest {

    /**
     * Every field except id is fixed or null, so these participants differ only by id.
     */
    private fun participant(id: Long) = Participant(
        id, "A", "B", null, null, ZonedDateTime.now(), null, null, 1L, 10.0,
        gender = null, state = ParticipantState.values().first(), positions = Positions(), speed = 0.0,
        is_following = true, is_linked_participant = false, profile = null, event = null, race = null,
        last_passing = null, paused_at = null, gps_enabled = null, can_be_followed = null,
    )

    /**
     * A null participantId gives a profile with no participant, which the state is expected to
     * skip.
     */
    private fun profile(participantId: Long?) = Profile(
        1L, "A", "B", null, null, null, null, null, null,
        eventSettings = null, participant = participantId?.let { participant(it) },
    )

    @Test
    fun profilesGetDistinctColoursThatStay() {
        // Created as MainActivity's viewModels() does, through the default factory.
        val holder = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())[StateHolder::class.java]

        holder.state.update(listOf(profile(10), profile(null), profile(20)))
        // profile(null) adds no id and input order is kept, so [10, 20].
        assertEquals(listOf(10L, 20L), holder.state.participantIds)
        val first = holder.state.itemsById.getValue(10)
        assertNotEquals(first, holder.state.itemsById.getValue(20))
        assertNotEquals(holder.state.index, first)

        // 20 is no longer compared; 10 keeps its colour and 30 gets a new one.
        holder.state.update(listOf(profile(30), profile(10)))
        // The keys become exactly {10, 30}, so 20's entry is removed rather than left behind.
        assertEquals(setOf(10L, 30L), holder.state.colors.keys)
        // The colour for 10 after the update equals the value itemsById held for it before.
        assertEquals(first, holder.state.colors.getValue(10))
    }
}
