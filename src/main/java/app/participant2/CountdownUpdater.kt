/*
 * Writes each countdown tick into the fragment's binding: the whole days left, a days unit that
 * agrees with that count, and a formatted remaining time.
 */
package app.participant2

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import functions.CountdownListener
import java.time.Duration
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import util.DateFormatter

class CountdownUpdater(
    @JvmField val fragment: ParticipantDetailBeforeFragment,
    @JvmField val duration: Duration
) : CountdownListener<Long, Int, Int, Int, Int, Unit> {
    override fun onTick(days: Long, hours: Int, minutes: Int, seconds: Int, millis: Int) {
        fragment.binding.daysLeft.text = days.toString()

        // Singular or plural unit
        fragment.binding.daysUnit.text = fragment.resources.getQuantityString(R.plurals.general_unit_days, days.toInt())

        // Uses the duration given at construction, less this tick's whole days; for example, 3
        // days 5 hours with days = 3 leaves 5 hours.
        fragment.binding.timeLeft.text = DateFormatter.formatDuration(duration.minusDays(days))
    }
}
