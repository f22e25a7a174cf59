/*
 * Shows a paged ranking list that mixes Participant rows with the marker strings "load_previous",
 * "load_next" and "empty". submitParticipants builds that list and hands it to ListAdapter.
 * getItemViewType maps each entry to a view type, and onCreateViewHolder and onBindViewHolder
 * build and fill the matching holder. Binding a loader row asks the owner for the next page in
 * that direction, so paging follows scrolling. A live row's Job is kept both in jobs and on its
 * holder, so a rebind, recycle or detach can cancel it; selectedId and raceState are read at bind
 * time.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.databinding.LoaderItemBinding
import app.databinding.ParticipantRowBinding
import app.home.EventButtonViewHolder
import app.list.loader.LoadNextViewHolder
import app.list.loader.LoadPreviousViewHolder
import app.participant.ParticipantCallback
import app.ranking.row.ParticipantRowHolder
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import app.theme.AppColors
import app.timeline.ItemDiffCallback
import app.theme.attr as resolveAttr
import coil.load
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature
import androidx.appcompat.R

class RankingAdapter(
    val lifecycleOwner: LifecycleOwner,
    val onParticipantClick: (Participant) -> Unit,
    val onLoadPrevious: () -> Unit,
    val onLoadNext: () -> Unit,
    val onEmptyClick: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * ListAdapter.getItem is protected; this override makes it public so code holding the adapter
     * can read a row by position.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Always true here, so a page with no participants and no "load_previous" row gets the "empty"
     * row instead of "load_next".
     */
    val showEmpty: Boolean = true

    /** Track coroutine handles so they are properly cancelled on detach */
    val jobs = ArrayList<Job>()

    /**
     * Passed to bindParticipant and bindLive on each participant bind; setting it does not redraw
     * rows until they are rebound.
     */
    var raceState: RaceState? = null
    /**
     * Id of the highlighted participant, -1 when none; RankingCallback sets it and notifies the
     * old and new rows so they rebind.
     */
    var selectedId: Long = -1

    /**
     * Unknown strings, and any item that is neither a Participant nor a String, fall back to
     * TYPE_PARTICIPANT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Participant -> TYPE_PARTICIPANT
            is String -> {
                when (item) {
                    "load_previous" -> TYPE_LOAD_PREVIOUS
                    "load_next" -> TYPE_LOAD_NEXT
                    "empty" -> TYPE_EMPTY
                    else -> TYPE_PARTICIPANT
                }
            }

            else -> TYPE_PARTICIPANT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PARTICIPANT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.item_participant_ranking,
                        parent,
                        false
                    )

                ParticipantRowBinding.bindToggleItem(view).let {
                    // The holder reports a position and the item is looked up then, so a tap goes
                    // to whatever Participant sits at that position when tapped.
                    ParticipantRowHolder(it, lifecycleOwner) { pos ->
                        onParticipantClick(getItem(pos) as Participant)
                    }
                }
            }

            TYPE_LOAD_PREVIOUS -> {
                val binding = LoaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                (binding.progressBar as ProgressBar).indeterminateTintList = AppColors.accent()
                LoadPreviousViewHolder(binding.root as FrameLayout)
            }

            // The empty row's button calls onEmptyClick.
            TYPE_EMPTY -> EventButtonViewHolder(
                ListItemBinding.inflateEmpty(
                    LayoutInflater.from(parent.context),
                    parent,
                )
            ) {
                onEmptyClick()
            }

            // Any other type shows the "load next" loader
            else -> com.bumptech.glide.d_2.i(parent)
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding a loader row is the paging trigger: it runs when that row is about to appear, so
        // reaching either end of the list requests the adjacent page.
        when (holder) {
            is ParticipantRowHolder -> {
                val item = getItem(position) as Participant
                // Copies the property into a local of the same name (hence the suppression above),
                // so the whole bind compares against one value.
                val selectedId = selectedId
                val rs = raceState
                // Marker rows count too: with [p1, p2, "load_next"], p2 still gets a divider,
                // because only the last entry of currentList has none.
                val showDivider = position != currentList.lastIndex
                val profile = item.profile

                // Cancel any existing job
                holder.job?.let {
                    it.cancel()
                    jobs.remove(it)
                }
                holder.reset()

                with(holder.binding) {

                    androidx.camera.core.c_2.i(
                        toggleView,
                        arrayOf(Feature.LIVE_TRACKING),
                        true,
                        ParticipantCallback(item, 4),
                    )

                    // The selected participant's status is drawn in the primary color; every other
                    // row uses the theme's titleTextColor, resolved from the status view.
                    status.setTextColor(
                        if (item.id == selectedId) {
                            AppColors.primary()
                        } else {
                            resolveAttr(R.attr.titleTextColor, status)
                        }
                    )

                    // Image
                    profile?.avatarUrl?.let {
                        image.load(it)
                    }
                    initials.text = item.getInitials()
                    // Initials are the fallback, shown only when there is no avatar URL.
                    initials.isVisible = profile?.avatarUrl == null

                    // Info
                    name.text = item.getFullName()

                    // Live
                    when (item.state.raceState) {
                        // Before and after the race the row is filled once; only DURING keeps a
                        // Job that refreshes it.
                        RaceState.BEFORE, RaceState.AFTER -> {
                            holder.bindParticipant(item, rs)
                        }

                        RaceState.DURING -> {
                            // The block calls bindLive with this item and the race state read at
                            // bind time, tied to the holder's own lifecycleOwner.
                            val job = android.support.v4.media.session.b_2.L(
                                holder.lifecycleOwner,
                                Lifecycle.State.RESUMED
                            ) {
                                holder.bindLive(item, rs)
                            }
                            // Jobs are removed from this list on rebind, recycle or detach.
                            jobs.add(job)
                            holder.job = job
                        }
                    }

                    divider.isVisible = showDivider
                }
            }

            is LoadPreviousViewHolder -> onLoadPrevious()
            is LoadNextViewHolder -> onLoadNext()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancel all running coroutines
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParticipantRowHolder) {
            // Cancel if holder isn't used
            holder.job?.let {
                it.cancel()
                jobs.remove(it)
            }
        }
    }

    /**
     * Example: hasPrevious true, no participants and hasNext true give ["load_previous",
     * "load_next"]. hasPrevious false with no participants gives ["empty"] and no "load_next",
     * even when hasNext is true, because isEmpty() checks the list built so far.
     */
    fun submitParticipants(newParticipants: List<Participant>, hasPrevious: Boolean, hasNext: Boolean) {
        val list = buildList<Any> {
            if (hasPrevious) {
                add("load_previous")
            }

            addAll(newParticipants)

            if (isEmpty() && showEmpty) {
                add("empty")
            } else if (hasNext) {
                add("load_next")
            }
        }
        // ListAdapter diffs the new list against the current one with DiffCallback before the rows
        // update.
        submitList(list)
    }

    companion object {
        /**
         * These values come from getItemViewType and are matched in onCreateViewHolder;
         * TYPE_LOAD_NEXT has no branch of its own and is served by the else.
         */
        private const val TYPE_PARTICIPANT = 0
        private const val TYPE_LOAD_PREVIOUS = 1
        private const val TYPE_LOAD_NEXT = 2
        private const val TYPE_EMPTY = 3

        val DiffCallback = ItemDiffCallback(21)

        // The rankings screen's form: a row's tap opens its athlete (RankingCallback kind 1), the
        // "load next" row loads the next page
        operator fun invoke(
            lifecycleOwner: LifecycleOwner,
            onClickSwitchRewardPreview: (Boolean) -> Unit,
            onClickLoadMore: (Long?) -> Unit,
            onClickEdit: (Long?) -> Unit,
            onClickShare: (Long?) -> Unit,
        ) = RankingAdapter(lifecycleOwner, RankingCallback(lifecycleOwner as RankingListFragment, 1), {}, { onClickLoadMore(null) }, {})
    }
}
