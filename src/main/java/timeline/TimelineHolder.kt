/*
 * View holder for the playback controls binding that keeps the timeline fragment as its lifecycle
 * owner and has a slot for a job.
 */
package timeline

import androidx.lifecycle.LifecycleOwner
import app.databinding.PlaybackControlsBinding
import kotlinx.coroutines.Job
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import viewholder.BaseViewHolder

class TimelineHolder(
    val binding: PlaybackControlsBinding,
    lifecycleOwner: TimelineFragment
) : BaseViewHolder(binding.root) {
    /**
     * Null until a job is assigned.
     */
    var job: Job? = null
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
}
