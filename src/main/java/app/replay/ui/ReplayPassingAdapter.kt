/*
 * Shows ReplayPassing items as participant cards and gives each bound row a job built from a
 * PassingStatusLoop or PassingStatusUpdate. onCreateViewHolder builds a PassingStatusView from the
 * inflated layout and throws if a required view is missing. onBindViewHolder cancels the row's
 * previous job, fills in colour, name and avatar, then obtains a new Job from b_2.L for the
 * holder's lifecycle owner at State.RESUMED. Each job is kept in both holder.job and the jobs
 * list, so a rebind or recycle can drop a holder's own job while detaching cancels them all.
 */
package app.replay.ui

import app.databinding.ReplayPagerItemBinding
import app.timeline.ItemDiffCallback
import app.display.FavouriteIconStyle
import app.passing2.PassingStatusLoop
import app.passing2.PassingStatusUpdate
import app.passing2.PassingStatusView
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.davemorrissey.labs.subscaleview.R
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.play_billing.v1_2
import kotlinx.coroutines.Job
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ReplayPassing
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * lifecycleOwner and onDistanceUpdate are passed unchanged into each PassingStatusView created
 * below; the shared callback is cast to an ItemCallback of ReplayPassing for the superclass.
 */
class ReplayPassingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val currentParticipantId: Long,
    private val currentParticipantColor: Int,
    colorMapping: LinkedHashMap<Long, Int>,
    private val onDistanceUpdate: suspend (ReplayPassing) -> Pair<Double, java.time.Duration>
) : ListAdapter<ReplayPassing, RecyclerView.ViewHolder>(DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<ReplayPassing>) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(7)
    }

    /**
     * This refers to the caller's LinkedHashMap itself, not a copy, so the caller's later changes
     * are seen on later binds.
     */
    private val colorMapping: Map<Long, Int> = colorMapping
    private val onItemClick: (ReplayPassing) -> Unit = {}
    /**
     * Holds the jobs of the currently bound holders; a holder's job is removed on rebind or
     * recycle, and the list is cleared when the adapter is detached from the RecyclerView.
     */
    val jobs = ArrayList<Job>()
    /**
     * Read once per bind into a local, so a change affects only rows bound afterwards; jobs
     * already started keep the speed they were given.
     */
    var replaySpeed: Double = 1.0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The position is resolved to the item at that position only when the tap happens.
        val onClick: (Int) -> Unit = { position -> onItemClick(getItem(position)) }
        val view = v1_2.j(
            parent,
            com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.replay_pager_item_participant,
            parent,
            false
        )
        // Tracks the view that is looked up, so a missing one can be reported
        var missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.card
        // missingId moves on before each lookup, so if several views are absent the error names
        // the first in this order: card, divider, followButton, image, imageContainer, initials,
        // name, participantProgress, status, time.
        if ((e5.e_2.i(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.card, view) as CardView?) != null) {
            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.divider
            val divider = e5.e_2.i(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.divider, view)
            if (divider != null) {
                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.followButton
                val followButton = e5.e_2.i(
                    com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.followButton,
                    view
                ) as EventProfileStateButton?
                if (followButton != null) {
                    // image and time use ids from the subscaleview R class imported above; the
                    // other views use the app's R class.
                    missingId = R.id.image
                    val image = e5.e_2.i(R.id.image, view) as ImageView?
                    if (image != null) {
                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.imageContainer
                        if ((e5.e_2.i(
                                com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.imageContainer,
                                view
                            ) as CardView?) != null
                        ) {
                            missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.initials
                            val initials = e5.e_2.i(
                                com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.initials,
                                view
                            ) as TextView?
                            if (initials != null) {
                                missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.name
                                val name = e5.e_2.i(
                                    com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.name,
                                    view
                                ) as TextView?
                                if (name != null) {
                                    missingId =
                                        com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.participantProgress
                                    val progress = e5.e_2.i(
                                        com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.participantProgress,
                                        view
                                    ) as DonutProgress?
                                    if (progress != null) {
                                        missingId = com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.status
                                        val status = e5.e_2.i(
                                            com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.status,
                                            view
                                        ) as TextView?
                                        if (status != null) {
                                            missingId = R.id.time
                                            val time = e5.e_2.i(R.id.time, view) as TextView?
                                            if (time != null) {
                                                // Reached only when all ten lookups succeeded; card
                                                // and imageContainer are required but not kept, the
                                                // root is cast to FrameLayout, and divider keeps
                                                // whatever view type it has.
                                                val binding = ReplayPagerItemBinding(
                                                    view as FrameLayout,
                                                    divider,
                                                    followButton,
                                                    image,
                                                    initials,
                                                    name,
                                                    progress,
                                                    status,
                                                    time
                                                )
                                                return PassingStatusView(
                                                    binding,
                                                    lifecycleOwner,
                                                    onDistanceUpdate,
                                                    onClick
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, with missingId naming the first absent view.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val passing = getItem(position)
        if (holder !is PassingStatusView) return

        // The job is tied to the holder's own lifecycleOwner property, not to the adapter's
        // lifecycleOwner field.
        val holderLifecycleOwner = holder.lifecycleOwner
        val participantId = passing.participantId
        // The current participant always gets currentParticipantColor; others use colorMapping,
        // and an id with no entry, say 42 when the map holds only 7 and 9, gets Color.BLACK.
        val participantColor = if (participantId == currentParticipantId) {
            currentParticipantColor
        } else {
            colorMapping[participantId] ?: Color.BLACK
        }
        val speed = replaySpeed

        // The previous job is removed from jobs and cancelled before clear() and the new bind, so
        // a reused holder does not keep the earlier passing's job running or listed alongside the
        // new one.
        holder.job?.let { jobs.remove(it) }
        holder.job?.cancel()
        holder.clear()
        with(holder.binding) {
            progress.setFinishedStrokeColor(participantColor)
            followButton.setProfileState(FavouriteIconStyle.REPLAY)
            followButton.setColor(Y.e_2.r(holder.itemView.context, R.attr.colorPrimary, 0))
        }
        holder.binding.initials.text = passing.initials()
        holder.binding.name.text = passing.participantName

        val avatarUrl = passing.participantAvatarUrl
        avatarUrl?.let { holder.binding.image.load(it) }
        // Initials show when the URL is null or empty; a non-null empty URL still reaches load()
        // above, while a null one skips it.
        holder.binding.initials.isVisible = avatarUrl.isNullOrEmpty()

        // Types 0 and 2 run a continuous loop and type 1 a single update; each job is stored on the
        // holder and cancelled on rebind or recycle.
        when (passing.timelineType.ordinal) {
            // Branches go by ordinal, not by enum name, so the enum's declaration order decides
            // which helper runs; an ordinal outside 0 to 2 reaches the else branch and throws
            // NoWhenBranchMatchedException.
            0, 2 -> {
                // The Job from b_2.L gets the holder's lifecycle owner, State.RESUMED and a
                // PassingStatusLoop over this holder, passing and speed snapshot; it is tracked in
                // jobs and on holder.job so both detach and rebind or recycle can reach it.
                val localJob = android.support.v4.media.session.b_2.L(
                    holderLifecycleOwner, Lifecycle.State.RESUMED,
                    PassingStatusLoop(holder, passing, speed, null)
                )
                jobs.add(localJob)
                holder.job = localJob
            }
            1 -> {
                val localJob = android.support.v4.media.session.b_2.L(
                    holderLifecycleOwner, Lifecycle.State.RESUMED,
                    PassingStatusUpdate(holder, passing, speed, null)
                )
                jobs.add(localJob)
                holder.job = localJob
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Cancels every job of this adapter that is still tracked.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling a job that has already finished or been cancelled has no effect; holder.job
        // fields still point at these jobs, and a later bind or recycle cancels them again without
        // effect.
        for (job in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    /**
     * The holder's stored job is cancelled here and no longer tracked.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Removing before cancelling keeps jobs limited to rows still bound; holder.job stays set,
        // so a later bind finds nothing to remove and its cancel has no effect.
        if (holder is PassingStatusView) {
            holder.job?.let { jobs.remove(it) }
            holder.job?.cancel()
        }
    }
}
