package app.ranking.row

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantRowBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * Holder of a participant row of the results list. Clicks report the holder's position to
 * [onClick]; while the race runs, [bindLive] ticks the row's time once a second ([job] is that
 * ticker, cancelled by the adapter on recycle).
 */
class ParticipantRowHolder(
    val binding: ParticipantRowBinding,
    val lifecycleOwner: LifecycleOwner,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    var job: Job? = null

    init {
        android.support.v4.media.session.b_2.b0(this, onClick)
    }

    /** Clears what an earlier participant left on this reused row. */
    fun reset() {
        binding.image.setImageDrawable(null)
        binding.status.text = ""
        binding.time.text = ""
    }

    /** Place and time of [participant]; no time before the start. */
    fun bindParticipant(participant: Participant, raceState: RaceState?) {
        binding.status.text = participant.order?.toString() ?: ""
        binding.time.text = if (participant.state.raceState == RaceState.BEFORE) "" else participant.getFormattedTime()
    }

    /** Keeps the running time current while the race runs; ends when its scope is cancelled. */
    suspend fun bindLive(participant: Participant, raceState: RaceState?) {
        while (true) {
            bindParticipant(participant, raceState)
            delay(1000)
        }
    }
}
