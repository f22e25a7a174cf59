/*
 * Observer whose role is chosen by kind. With kind 0 it treats each value as a Duration and starts
 * a countdown that feeds a CountdownUpdater. With any other kind, each non-null value builds a
 * liveData that runs the view model's countdownTimer, observed by a new kind-0 observer. Null
 * values are ignored in both roles.
 */
package app.participant2

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import participant.detail.countdownTimer
import kotlin.coroutines.EmptyCoroutineContext
import java.time.Duration
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import util.DateFormatter

class ParticipantDetailObserver(
    @JvmField val fragment: ParticipantDetailBeforeFragment,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                if (value != null) {
                    // Throws a ClassCastException if the value is not a Duration.
                    val duration = value as Duration
                    DateFormatter.startCountdown(duration, CountdownUpdater(fragment, duration), false)
                }
            }
            else -> {
                if (value != null) {
                    val viewModel = fragment.viewModel

                    // Each non-null value adds a new liveData and observer. Both are tied to the
                    // view lifecycle owner.
                    liveData(EmptyCoroutineContext) { viewModel.countdownTimer(this) }
                        .observe(fragment.viewLifecycleOwner, ParticipantDetailObserver(fragment, 0))
                }
            }
        }
    }
}
