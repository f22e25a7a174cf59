package app.program.ui

import android.widget.TextView
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Race

/**
 * The countdown of a race that has not started: every second the row's status shows the time
 * left, with the first letters of the unit names ("2d 3h 4m 5s"); it stops at the start.
 */
class EventRefreshContinuation(
    val race: Race,
    val holder: RaceViewHolder,
    val days: Char,
    val hours: Char,
    val minutes: Char,
    val seconds: Char,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = holder.binding.toggleView as TextView
        while (true) {
            val left = Duration.between(ZonedDateTime.now(), race.start)
            if (left.isNegative || left.isZero) {
                status.text = ""
                return
            }
            val parts = ArrayList<String>()
            val hoursLeft = left.toHours() % 24
            if (left.toDays() > 0) parts.add("${left.toDays()}$days")
            if (left.toDays() > 0 || hoursLeft > 0) parts.add("$hoursLeft$hours")
            parts.add("${left.toMinutes() % 60}$minutes")
            parts.add("${left.seconds % 60}$seconds")
            status.text = parts.joinToString(" ")
            delay(1000L)
        }
    }
}
