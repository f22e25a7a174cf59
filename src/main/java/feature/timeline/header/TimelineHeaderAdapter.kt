/*
 * Turns a list of TimelineHeaderComponent items into three row kinds: getItemViewType maps each
 * subtype to a constant, onCreateViewHolder builds the matching holder for that constant, and
 * onBindViewHolder casts the item back and fills the views. Counter rows run a countdown coroutine
 * that updates once per second, and its Job is kept both on the holder and in the shared jobs
 * list. Rebinding or recycling a holder cancels its own Job, detaching cancels all that remain,
 * and only the last position adds bottom spacing.
 */
package feature.timeline.header

import android.content.res.ColorStateList
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemHeaderButtonBinding
import databinding.ItemHeaderCounterBinding
import image.ImageLoaderConfig
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.HeaderButtonColor
import app.display.HeaderButtonColors
import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import app.timeline.ItemDiffCallback
import app.timeline.TimelineClickHandler
import app.text.EventIdMatcher
import android.widget.TextView
import nu.veldezo.event_core.components.EventButton
import util.DateFormatter
import timeline.ComposeViewHolder
import timeline.EventViewHolder
import timeline.TimelineHolder
import timeline.TimelineStatistics

/**
 * Adapter for the [TimelineHeaderComponent] items shown in the timeline header.
 */
class TimelineHeaderAdapter(
    val fragment: TimelineFragment,
    val listener: TimelineClickHandler,
) : ListAdapter<TimelineHeaderComponent, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * These constants must match the ones in onCreateViewHolder exactly. The when covers all three
     * subtypes, so a new subtype needs a constant here and a branch there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TimelineHeaderComponent.Counter -> 957830652
            is TimelineHeaderComponent.Button -> -1377687758
            is TimelineHeaderComponent.Statistics -> -94588637
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            957830652 -> TimelineHolder(
                ItemHeaderCounterBinding.inflate(inflater, parent, false),
                fragment
            )

            -1377687758 -> EventViewHolder(ItemHeaderButtonBinding.inflate(inflater, parent, false), EventIdMatcher(30, this))

            -94588637 -> ComposeViewHolder(ComposeView(parent.context))

            // Fallback holder for unexpected view types
            else -> {
                ImageLoaderConfig.value
                com.bumptech.glide.d_2.i(parent)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        // Only the final position in the current list adds its trailing space.
        val isLast = position == currentList.lastIndex

        when (holder) {
            is TimelineHolder -> {
                // The cast holds because getItemViewType routes Counter items to TimelineHolder;
                // any other pairing would throw ClassCastException.
                item as TimelineHeaderComponent.Counter

                // A reused holder may still be running its previous countdown, so that Job is
                // stopped and dropped before a new one starts. Otherwise two loops would write to
                // the same views.
                holder.job?.cancel()
                holder.job?.let { jobs.remove(it) }

                (holder.binding.slowButton as TextView).text = item.title
                val date = item.date
                holder.binding.counter.text = DateFormatter.formatDateTime(date, FormatStyle.MEDIUM)

                // Only show the extra space below the counter for the last item
                holder.binding.fastButton.isGone = !isLast

                // Each pass recomputes the remaining time from the wall clock instead of
                // decrementing a stored value, so a late tick causes no drift.
                holder.job = b_2.L(holder.lifecycleOwner, Lifecycle.State.RESUMED) {
                    while (true) {
                        val timeUntilCurrent = date.toEpochSecond() - System.currentTimeMillis() / 1000
                        val duration = timeUntilCurrent.toDuration(DurationUnit.SECONDS)

                        // Each unit is taken modulo the next larger one so the four fields read
                        // like a clock. For 2 days, 3 h, 4 min and 5 s left, inWholeHours is 51
                        // and 51 % 24 gives 3, which shows as 02, 03, 04, 05.
                        val days = (duration.inWholeDays % 100).toInt()
                        val hours = (duration.inWholeHours % 24).toInt()
                        val minutes = (duration.inWholeMinutes % 60).toInt()
                        val seconds = (duration.inWholeSeconds % 60).toInt()

                        holder.binding.seekbarMax.text = String.format(Locale.US, "%02d", days)
                        (holder.binding.seekbarMin as TextView).text = String.format(Locale.US, "%02d", hours)
                        (holder.binding.playPauseButton as TextView).text = String.format(Locale.US, "%02d", minutes)
                        (holder.binding.seekbar as TextView).text = String.format(Locale.US, "%02d", seconds)

                        // The loop never exits on its own; it ends only when its Job is cancelled.
                        delay(1000)
                    }
                }

                // Every running job is kept so detaching from the RecyclerView can cancel all of
                // them; entries are removed there or when the holder is rebound or recycled.
                jobs += holder.job!!
            }

            is EventViewHolder -> {
                item as TimelineHeaderComponent.Button

                // Add extra space above the button if it's not transparent
                holder.binding.thirdView.isGone = item.backgroundColor == HeaderButtonColor.TRANSPARENT

                // Set text
                (holder.binding.secondView as EventButton).text = item.textValue

                // Set text color
                holder.binding.secondView.setTextColor(HeaderButtonColors.resolveBackgroundColor(holder.binding.layoutView.context, item.textColor))

                // Set icon
                if (item.icon != null) {
                    // Icon and tint are set together. The else branch clears the icon so a reused
                    // holder does not keep the previous item's icon.
                    holder.binding.secondView.setIconResource(item.icon.imageRes)
                    holder.binding.secondView.iconTint = ColorStateList.valueOf(HeaderButtonColors.resolveBackgroundColor(holder.binding.layoutView.context, item.iconColor))
                } else {
                    holder.binding.secondView.icon = null
                }

                // Set button background color
                holder.binding.secondView.backgroundTintList = HeaderButtonColors.toColorStateList(item.backgroundColor)

                // Only add extra space at the bottom for the last component, unless the button is transparent
                holder.binding.rootView.isGone = item.backgroundColor == HeaderButtonColor.TRANSPARENT || !isLast
            }

            is ComposeViewHolder -> {
                item as TimelineHeaderComponent.Statistics
                // isLast is passed into the composable so the statistics row adds bottom spacing
                // only at the end of the list.
                holder.composeView.setContent { TimelineStatistics(statistics = item, addBottomSpacing = isLast) }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Removing through the iterator empties the list while walking it; removing from jobs
        // directly inside a for-each would throw ConcurrentModificationException.
        val iterator = jobs.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
            iterator.remove()
        }
    }

    /**
     * Stops the countdown of a holder that is leaving the screen; the other holder kinds run no
     * Job.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TimelineHolder) {
            holder.job?.cancel()
            holder.job?.let { jobs.remove(it) }
        }
    }

    /**
     * Shared by binding, recycling and detaching, and holds the Job of each bound counter row.
     */
    val jobs = ArrayList<Job>()

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(4) as DiffUtil.ItemCallback<TimelineHeaderComponent>
    }
}
