/*
 * A RecyclerView holder that fills in a participant's status row from a suspending fetcher. Each
 * updateStatus call awaits the fetcher's pair for the passing, then writes the status text, the
 * progress bar and the time, in that order. PassingStatusUpdate makes one such call, and the
 * PassingStatusLoop function repeats it every second while its scope is active. The job field lets
 * a caller keep the running Job, and clear releases the image when the row is reset.
 */
package app.passing2

import L3.g_2
import android.support.v4.media.session.b_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.common.IdentifierMatcher
import app.databinding.PassingStatusBinding
import app.format.DateFormatter
import app.sync.ClearableView
import app.theme.ThemeColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType
import java.time.Duration

/**
 * Shows and periodically updates the current status of a participant.
 */
class PassingStatusView(
    val binding: PassingStatusBinding,
    val lifecycleOwner: LifecycleOwner,
    private val fetcher: suspend (ReplayPassing) -> Pair<Double, Duration>,
    matcher: IdentifierMatcher,
) : RecyclerView.ViewHolder(binding.root), ClearableView {

    init {
        b_2.b0(this, matcher)
        binding.progress.setFinishedStrokeColor(ThemeColors.primaryColor())
    }

    /**
     * The current active update job, if any.
     */
    var job: Job? = null

    internal suspend fun updateStatus(
        passing: ReplayPassing,
        total: Double,
    ) {
        // Suspends until the fetcher returns; the first value feeds the status text and progress,
        // the second the time.
        val (speed, time) = fetcher(passing)

        // Update status
        val context = binding.root.context
        // START and SPLIT show the fetched value beside the total; FINISH shows only the total.
        val status = when (passing.timelineType) {
            TimingLoopType.START, TimingLoopType.SPLIT -> {
                context.getString(
                    R.string.general_participant_status_during,
                    b_2.z(speed, context, false, 2, 24), b_2.z(total, context, true, 0, 28)
                )
            }
            TimingLoopType.FINISH -> {
                context.getString(
                    R.string.general_participant_status_after_finished,
                    b_2.z(total, context, true, 0, 28)
                )
            }
        }
        binding.status.text = status

        // Update progress bar
        val progress = speed / total
        // Progress is the fetched value over total, so 2.5 over 10.0 gives 0.25.
        binding.progress.setProgress(progress.toFloat())

        // Update time
        binding.time.text = DateFormatter.formatDuration(
            duration = time,
            negative = false,
            personifyDuration = passing.timelineType == TimingLoopType.FINISH
        )
    }

    /**
     * Cancels the image work on binding.image and then drops its drawable, so the row shows no old
     * picture.
     */
    override fun clear() {
        g_2.c(binding.image).a()
        binding.image.setImageDrawable(null)
    }

    companion object {
        val DEFAULT_MODE = 0
    }
}
