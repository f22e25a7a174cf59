package app.replay

import android.app.Application
import app.display.ParticipantData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.SplitX
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The replay's speed/pace graph: one line per participant, starting at 0 before the first split. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReplayLineSeriesBuilderTest {

    private fun participant(id: Long) = Participant(
        id, "A", "B", null, null, ZonedDateTime.now(), null, null, 1L, 10.0,
        gender = null, state = ParticipantState.values().first(), positions = Positions(), speed = 0.0,
        is_following = true, is_linked_participant = false, profile = null, event = null, race = null,
        last_passing = null, paused_at = null, gps_enabled = null, can_be_followed = null,
    )

    private fun split(speed: Double?, pace: Double?) = SplitX(1000, pace, null, null, speed, "1K")

    @Test
    fun oneSeriesPerParticipantFromZero() = runBlocking {
        val items = listOf(
            ParticipantData(participant(1), 0, listOf(split(12.0, 5.0), split(null, 4.5))),
            ParticipantData(participant(2), 0, listOf(split(10.0, 6.0))),
        )
        val producer = CartesianChartModelProducer()

        producer.runTransaction { ReplayLineSeriesBuilder(items, RaceReplayLineGraphOptions.Speed, 0)(this) }
        val speed = producer.lineModel!!.series
        assertEquals(listOf(listOf(0.0, 12.0, 0.0), listOf(0.0, 10.0)), speed.map { s -> s.map { it.second } })
        assertEquals(listOf(0, 1, 2), speed[0].map { it.first })

        producer.runTransaction { ReplayLineSeriesBuilder(items, RaceReplayLineGraphOptions.Pace, 0)(this) }
        assertEquals(listOf(0.0, 5.0, 4.5), producer.lineModel!!.series[0].map { it.second })
    }
}
