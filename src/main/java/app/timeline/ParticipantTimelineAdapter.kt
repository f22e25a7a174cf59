/*
 * Feeds a RecyclerView with a mixed list of Participant, Profile and String items, giving each
 * item a view type and a matching holder. Participant rows and the own-profile row show an avatar
 * or initials plus a donut progress: before or after a race the progress is set once, and during a
 * race each bind starts a ticker Job. Each such job is kept both on its holder and in the
 * adapter's jobs list, so it is cancelled on rebind, on recycle and when the adapter leaves its
 * RecyclerView. Clicks go to the constructor handlers, and row clicks look up the item by adapter
 * position at the moment of the click.
 */
package app.timeline

import android.support.v4.media.session.b_2
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.display.AddIconStyle
import app.home.DonutViewHolder
import app.home.EventButtonViewHolder
import app.home.ProgressTickerJob
import app.home.ProgressTickerJobSecond
import app.home.TimelineItemHolder
import app.home.TimelineItemHolderCompact
import app.ui.content2.ContainerViewHolder
import androidx.recyclerview.widget.DiffUtil
import com.github.lzyzsd.circleprogress.DonutProgress
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.Job
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class ParticipantTimelineAdapter(
    private val fragment: TimelineFragment,
    val showOwnProfile: Boolean,
    private val listener: TimelineClickHandler,
    private val onProfileClick: TimelineActionHandler,
    private val onFollowClick: TimelineActionHandler
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    // 0: participant, 1: placeholder without profile, 2: own profile, 3: add participant
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is Participant -> 0
        is Profile -> 2
        is String -> when (item) {
            "no_profile" -> 1
            else -> 3
        }

        else -> 3
    }

    /**
     * Which branch runs depends on the holder class that onCreateViewHolder built for the item's
     * view type. Holders not matched here, such as the add-participant button, are left as
     * created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TimelineItemHolder -> {
                // Bind participant
                val participant = item as Participant

                // Cancel any previous binding
                holder.run {
                    // A recycled holder may still own a ticker that was given this holder for an
                    // earlier participant. Cancelling it first stops it from writing into views
                    // that now belong to another item.
                    progressJob?.cancel()
                    clear()
                }

                holder.binding.run {
                    // The binding's generic view slots are cast to the concrete views this layout
                    // must supply. Any other view type in a slot throws ClassCastException.
                    val buttonView = contentView as EventProfileStateButton
                    val initialsView = secondaryView as TextView
                    val nameView = tertiaryView as TextView

                    // Bind default button state
                    buttonView.setProfileState(participant)
                    // Resets the loading flag, because a recycled button may still show loading
                    // from an earlier item.
                    buttonView.setLoading(false)

                    // Image
                    val profile = participant.profile
                    // The image is requested only when an avatar URL exists. With no profile or no
                    // URL, this step is skipped.
                    profile?.avatarUrl?.let {
                        val imageLoader = v3.a_2.a(iconImage.context)
                        val request = G3.h_2(iconImage.context)
                        request.c = it
                        A1.s_2.w(request, iconImage, imageLoader)
                    }

                    // Initials
                    initialsView.text = participant.getInitials()
                    // Initials and avatar exclude each other. A missing profile also gives a null
                    // URL, so the initials stay visible.
                    initialsView.isVisible = profile?.avatarUrl == null

                    // Runner name
                    nameView.text =
                        if (participant.isLinkedParticipant) root.context.getString(R.string.timeline_you) else participant.getFullName()

                    // Start progress ticker
                    when (val raceState = participant.state.raceState) {
                        // Outside the race the progress is fixed, so it is set once. The fraction
                        // is scaled and truncated, so 0.456 becomes 45.
                        RaceState.BEFORE, RaceState.AFTER -> {
                            // Set goal progress
                            Participant.computeProgress(participant)
                                .let { (fourthView as DonutProgress).setProgress((it.progressFraction * 100).toInt()) }
                        }

                        // During the race the progress keeps changing, so a Job is created from
                        // the holder's fragment, Lifecycle.State.RESUMED and a ProgressTickerJob
                        // for this holder and participant.
                        RaceState.DURING -> {
                            // Progress ticker job
                            b_2.L(
                                holder.fragment,
                                Lifecycle.State.RESUMED,
                                ProgressTickerJob(
                                    holder,
                                    participant
                                )
                            ).also { job ->
                                jobs.removeAll { it.isCancelled || it.isCompleted }
                                // Finished and cancelled jobs were pruned just before this add.
                                // That stops the list from growing by one dead entry on every bind
                                // over a long race.
                                jobs += job
                                // Stored on the holder so the next bind and onViewRecycled can
                                // cancel exactly this job.
                                holder.progressJob = job
                            }
                        }
                    }
                }
            }

            is TimelineItemHolderCompact -> {
                // Only Profile items get view type 2, and onCreateViewHolder sends 2 through its
                // else branch to this holder.
                val profile = item as Profile
                // Cancel any previous binding
                holder.run {
                    // Same reason as for the participant row: a ticker from the previous item must
                    // stop before the views are reused.
                    progressJob?.cancel()
                    clear()
                }
                holder.binding.run {
                    (titleView as TextView).text = profile.initials
                    (toggleView as TextView).text = root.context.getString(R.string.timeline_your_profile)

                    // The avatar replaces the initials in titleView, so titleView is shown only
                    // when the URL is null.
                    profile.avatarUrl?.let {
                        val imageLoader = v3.a_2.a(iconView.context)
                        val request = G3.h_2(iconView.context)
                        request.c = it
                        A1.s_2.w(request, iconView as ImageView, imageLoader)
                    }
                    titleView.isVisible = profile.avatarUrl == null

                    // Get linked participant
                    val participant = profile.participant

                    // Without a linked participant, no progress is set and no ticker is started
                    // for this row.
                    participant?.let {
                        // Start progress ticker
                        when (val raceState = it.state.raceState) {
                            RaceState.BEFORE, RaceState.AFTER -> {
                                // Set goal progress
                                Participant.computeProgress(it).let {
                                    (dividerView as DonutProgress).setProgress((it.progressFraction * 100).toInt())
                                }
                            }

                            // Same pattern as the participant row, but with
                            // ProgressTickerJobSecond, which is given this compact holder.
                            RaceState.DURING -> {
                                // Progress ticker job
                                b_2.L(
                                    holder.fragment,
                                    Lifecycle.State.RESUMED,
                                    ProgressTickerJobSecond(
                                        holder,
                                        it
                                    )
                                ).also { job ->
                                    jobs.removeAll { it.isCancelled || it.isCompleted }
                                    jobs += job
                                    holder.progressJob = job
                                }
                            }
                        }
                    }
                }
            }

            is DonutViewHolder -> {
                // Bind default button state
                (holder.binding.first as EventProfileStateButton).setProfileState(AddIconStyle.instance)
                // Clears any loading state a recycled button may carry over.
                holder.binding.first.setLoading(false)
            }
        }
    }

    /**
     * View type 2 has no branch of its own and falls to else. The click lambdas receive an adapter
     * position and call getItem when the click happens, so they report the current item. The type
     * 1 and type 3 lambdas ignore the position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> TimelineItemHolder.create(
            parent,
            fragment,
            { position -> listener.invoke(getItem(position)) }
        )

        // Placeholder shown while no profile is linked
        1 -> DonutViewHolder.create(
            parent,
            { onProfileClick.invoke() }
        )

        // Button to add a participant
        3 -> EventButtonViewHolder.create(
            parent,
            { onFollowClick.invoke() }
        )

        else -> TimelineItemHolderCompact.create(
            parent,
            fragment,
            { position -> listener.invoke(getItem(position)) }
        )
    }

    /**
     * Gains one job on every bind during a race, drops finished or cancelled jobs at that time,
     * and is emptied in onDetachedFromRecyclerView.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Jobs still running when the adapter is detached are cancelled, so no ticker keeps updating
     * holders that are no longer shown.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancel all running jobs
        jobs.forEach { it.cancel() }
        // Emptied so a later attach starts without references to cancelled jobs.
        jobs.clear()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ContainerViewHolder) {
            // ContainerViewHolder instances are cleared, while the ticker jobs are cancelled
            // separately below.
            holder.clear()
        }
        when (holder) {
            is TimelineItemHolder -> {
                // Stops the ticker as soon as the row leaves the screen, rather than waiting for a
                // rebind or for detach.
                holder.progressJob?.cancel()
            }

            is TimelineItemHolderCompact -> {
                holder.progressJob?.cancel()
            }
        }
    }

    companion object {

        /**
         * One comparator is shared by every instance of this adapter. Its argument 0 differs from
         * the 1 and 2 passed by ShortcutAdapter and SponsorAdapter.
         */
        private val DIFF = ItemDiffCallback(0) as DiffUtil.ItemCallback<Any>
    }
}
