/*
 * Shows the legs of a multi-sport race in a RecyclerView and inserts a transition row between each
 * pair of consecutive legs. submitStats (or setStats) stores the race state and builds the
 * interleaved list. onCreateViewHolder picks a holder by the type from getItemViewType, and
 * onBindViewHolder fills it. While the shared state is DURING, each bound row runs a coroutine
 * that rewrites its duration every second. Rebinding and onViewRecycled cancel that job, so a
 * holder never runs two loops.
 */
package mellarel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.timeline.ItemDiffCallback
import databinding.ItemMultisportStatsBinding
import databinding.ItemMultisportStatsTransitionBinding
import extensions.formatDistance
import extensions.launchWhenStateAtLeast
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import model.MultiSportStatsTransition
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.RaceState

class MellaRelStatsAdapter(
    val lifecycleOwner: LifecycleOwner,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(29)
    }

    /**
     * Every row shares this state. submitStats sets it before submitList, so it is initialised
     * before any item exists to bind.
     */
    lateinit var state: RaceState

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // Unknown item types fall back to 0, the leg layout. onCreateViewHolder maps 0 to the leg
        // holder and every other value to the transition holder.
        return when (item) {
            is MellaRelStatsItem -> 0
            is MultiSportStatsTransition -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is MellaRelStatsViewHolder -> {
                // This cast relies on view type 0 pairing leg holders with MellaRelStatsItem. Any
                // other item type mapped to 0 would fail here.
                val statsItem = item as MellaRelStatsItem
                val raceState = state
                val binding = holder.binding
                binding.icon.setImageResource(statsItem.sport.iconRes)
                binding.distance.text = statsItem.distance.formatDistance(holder.itemView.context, true, 2)

                // A reused holder may still carry the loop from its previous item, so cancel it
                // before starting a new loop or writing a fixed text.
                holder.job?.cancel()
                holder.job = null

                // Only DURING needs a ticking value. For any other state the duration is written
                // once.
                when (raceState) {
                    RaceState.DURING -> {
                        // Refresh the running duration every second while resumed
                        holder.job = holder.lifecycleOwner.launchWhenStateAtLeast(Lifecycle.State.RESUMED) {
                            while (isActive) {
                                binding.duration.text = statsItem.formattedDuration()
                                delay(1000L)
                            }
                        }
                    }

                    else -> binding.duration.text = statsItem.formattedDuration()
                }
            }

            is MellaRelStatsTransitionViewHolder -> {
                val transition = item as MultiSportStatsTransition
                val raceState = state

                holder.job?.cancel()
                holder.job = null

                when (raceState) {
                    RaceState.DURING -> {
                        // Refresh the running duration every second while resumed
                        holder.job = holder.lifecycleOwner.lifecycleScope.launch {
                            // whenStateAtLeast pauses the block while the lifecycle is below
                            // RESUMED and continues it once the lifecycle is resumed again.
                            holder.lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                                while (isActive) {
                                    holder.binding.duration.text = transition.formattedTransitionTime()
                                    delay(1000L)
                                }
                            }
                        }
                    }

                    else -> holder.binding.duration.text = transition.formattedTransitionTime()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> MellaRelStatsViewHolder(
                ItemMultisportStatsBinding.inflate(inflater, parent, false),
                lifecycleOwner,
            )

            else -> MellaRelStatsTransitionViewHolder(
                ItemMultisportStatsTransitionBinding.inflate(inflater, parent, false),
                lifecycleOwner,
            )
        }
    }

    /**
     * Stops the ticking coroutine when a row leaves the screen, so it no longer writes into a
     * binding that may be reused for another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MellaRelStatsViewHolder -> {
                holder.job?.cancel()
                holder.job = null
            }

            is MellaRelStatsTransitionViewHolder -> {
                holder.job?.cancel()
                holder.job = null
            }
        }
    }

    fun submitStats(items: List<MellaRelStatsItem>, state: RaceState, callback: Runnable) {
        this.state = state

        // For example, legs A, B, C become A, T(A.end, B.start), B, T(B.end, C.start), C. A single
        // leg skips the loop and is added by the final check, and no legs give an empty list.
        val newList = buildList<Any> {
            val iterator = items.iterator()
            if (iterator.hasNext()) {
                var prevItem = iterator.next()
                while (iterator.hasNext()) {
                    val nextItem = iterator.next()

                    // If this is the first item, add it to the list now
                    if (isEmpty()) {
                        add(prevItem)
                    }

                    add(MultiSportStatsTransition(prevItem.end, nextItem.start))
                    add(nextItem)

                    prevItem = nextItem
                }
                if (isEmpty()) add(prevItem)
            }
        }

        submitList(newList, callback)
    }

    /** Shows the multi-sport legs of the detail screens' stats (the during/after screens' observer). */
    fun setStats(stats: participant.detail.DetailStats) {
        // The no-op Runnable means nothing runs after the diffed list is committed.
        submitStats(stats.legs, stats.state, Runnable { })
    }
}
