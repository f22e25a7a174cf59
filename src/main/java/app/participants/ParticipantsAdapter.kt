/*
 * Feeds the K base class a mixed list of Participant items followed by at most one marker string,
 * "empty" or "load_next". The kind of item and isCompact decide a view-type number. That number
 * selects a ComposeView holder showing a card, a view-bound participant row, an empty-state
 * holder, or a holder from com.bumptech.glide.d_2.i. Rows bound while their race is live start a
 * job that is kept both on the holder and in pendingJobs. It is cancelled when the holder is
 * rebound or passed to m, or when i runs.
 */
package app.participants

import databinding.ItemEmptyBinding
import databinding.ItemParticipantGlobalBinding

import kotlinx.coroutines.Job

import W2.K
import W2.u0_2

import actions.ParticipantItemAction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import app.ui.content.ContentRenderer as ParticipantCardContent

import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import diffing.ItemDiffCallback

import holders.EmptyViewHolder

import listing.IndexCallback

import loading.LoadNextViewHolder

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport

import status.EmptyStateAction
import app.display.ParticipantStats

class ParticipantsAdapter(
    val lifecycleOwner: androidx.fragment.app.Fragment,
    val isCompact: Boolean = false,
    val showEmpty: Boolean = false,
    val onParticipantClick: (Participant) -> Unit = {},
    val onEmptyAction: () -> Unit = {},
    val onLoadNext: () -> Unit = {},
) : K(DIFF_CALLBACK) {
    // Holds the live-progress jobs started in g. A job leaves this list when its holder is rebound
    // or passed to m, and i cancels and clears whatever remains.
    val pendingJobs: ArrayList<Job> = ArrayList()

    fun submitParticipants(
        participants: List<Participant>,
        loadNext: Boolean = false,
        callback: IndexCallback? = null,
    ) {
        // The markers are mutually exclusive and "empty" wins. No participants with showEmpty
        // gives ["empty"] even when loadNext is true, and three participants with loadNext give
        // those three plus "load_next".
        val items = buildList<Any> {
            addAll(participants)
            if (size == 0 && showEmpty) {
                add("empty")
            } else if (loadNext) {
                add("load_next")
            }
        }
        // When run, the DeferredListAction with variant 0 reports the index of the first linked
        // participant to callback, and it does nothing when callback is null.
        r(items, DeferredListAction(0, callback, this))
    }

    // A Participant gives 1 when isCompact and 0 otherwise, "load_next" gives 2, "empty" gives 3,
    // and any other item falls back to 0. These numbers must match the branches in h.
    override fun c(position: Int): Int {
        val item = p(position)
        if (item is Participant) {
            if (isCompact) {
                return 1
            }
            return 0
        }
        if (item is String) {
            if (item == "load_next") {
                return 2
            }
            if (item == "empty") {
                return 3
            }
        }
        return 0
    }

    override fun g(holder: u0_2, position: Int) {
        val item = p(position)
        // Compose holders, created for view type 0, get setContent on every bind with a card built
        // from this participant and this holder.
        if (holder is ParticipantComposeViewHolder) {
            val participant = p(position) as Participant
            val composeView: ComposeView = holder.composeView
            val content = ParticipantCardContent(17, participant, holder)
            composeView.setContent(composition.TrackedComposable(1322798609, content, true))
            return
        }
        if (holder is ParticipantViewHolder) {
            val binding: ItemParticipantGlobalBinding = holder.binding
            val participant = item as Participant
            // Only the row at the last index of d.f hides its divider.
            val isLast = position == d.f.lastIndex
            val profile: ParticipantProfile? = participant.profile
            // The job from an earlier bind of this recycled holder is removed from pendingJobs and
            // cancelled first, so at most one job per holder stays tracked.
            holder.job?.let { pendingJobs.remove(it) }
            holder.job?.cancel(null)
            holder.c()
            val followButton = binding.followButton
            val sportChip = binding.sport
            val initials = binding.initials
            val eventName: TextView = binding.eventName
            followButton.setProfileState(participant)
            binding.followButton.setLoading(false)
            val event: ParticipantEvent? = participant.event
            eventName.setText(event?.name)
            eventName.setVisibility(if (event != null) View.VISIBLE else View.GONE)
            // The avatar is requested only when there is a profile with a non-null avatarUrl. That
            // is also the only case that hides the initials, so a missing profile or URL shows
            // initials instead.
            if (profile != null) {
                val avatarUrl = profile.avatarUrl
                if (avatarUrl != null) {
                    val image: ImageView = binding.image
                    val imageLoader = v3.a_2.a(image.getContext())
                    val request = G3.h_2(image.getContext())
                    request.c = avatarUrl
                    A1.s_2.w(request, image, imageLoader)
                }
            }
            initials.setText(participant.initials())
            initials.setVisibility(if (profile?.avatarUrl == null) View.VISIBLE else View.GONE)
            binding.divider.setVisibility(if (!isLast) View.VISIBLE else View.GONE)
            binding.name.setText(participant.displayName())
            val race: Race? = participant.race
            // A null race counts as Sport.UNKNOWN, which hides the chip without calling setSport.
            val sport = race?.sport ?: Sport.UNKNOWN
            if (sport != Sport.UNKNOWN) {
                sportChip.setSport(sport)
            }
            sportChip.setVisibility(if (sport != Sport.UNKNOWN) View.VISIBLE else View.GONE)
            // Before and after a race the progress is set once from stats. During a race nothing
            // is set here; a LiveProgressUpdater for this holder and participant is started
            // instead.
            when (participant.state.raceState) {
                RaceState.BEFORE, RaceState.AFTER -> {
                    val stats: ParticipantStats = participant.stats()
                    binding.progress.setProgress(stats.progressPercent())
                }
                RaceState.DURING -> {
                    // Live progress is only tracked while the owner is resumed
                    val job: Job = android.support.v4.media.session.b_2.L(
                        holder.lifecycleOwner,
                        Lifecycle.State.RESUMED,
                        LiveProgressUpdater(holder, participant, null)
                    )
                    // The job is stored in both places: holder.job lets a rebind or m cancel just
                    // this row's job, and pendingJobs lets i cancel all of them.
                    pendingJobs.add(job)
                    holder.job = job
                }
            }
            return
        }
        // onLoadNext runs each time the "load_next" row is bound, not once per list.
        if (holder is LoadNextViewHolder) {
            onLoadNext()
        }
    }

    // Type 0 makes a bare ComposeView holder carrying onParticipantClick, 1 inflates
    // item_participant_global, 3 inflates the empty state, and any other value, such as 2, goes to
    // com.bumptech.glide.d_2.i.
    override fun h(parent: ViewGroup, viewType: Int): u0_2 {
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 3) {
                    return com.bumptech.glide.d_2.i(parent)
                }
                val onAction = EmptyStateAction(3, this)
                val binding = ItemEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
                return EmptyViewHolder(binding, onAction)
            }
            val onAction = ParticipantItemAction(24, this)
            val owner = lifecycleOwner
            val view: View = v1_2.j(parent, R.layout.item_participant_global, parent, false)
            // missingId is set to each id just before that id is looked up, so the exception below
            // names the first view not found. For example, a layout without R.id.name reports
            // name.
            var missingId = R.id.background
            val background = e5.e_2.i(R.id.background, view) as FrameLayout?
            if (background != null) {
                missingId = R.id.divider
                val divider: View? = e5.e_2.i(R.id.divider, view)
                if (divider != null) {
                    missingId = R.id.eventName
                    val eventName = e5.e_2.i(R.id.eventName, view) as TextView?
                    if (eventName != null) {
                        missingId = R.id.followButton
                        val followButton = e5.e_2.i(R.id.followButton, view) as EventProfileStateButton?
                        if (followButton != null) {
                            missingId = R.id.foreground
                            if (e5.e_2.i(R.id.foreground, view) as ConstraintLayout? != null) {
                                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                                val image = e5.e_2.i(com.davemorrissey.labs.subscaleview.R.id.image, view) as ImageView?
                                if (image != null) {
                                    missingId = R.id.imageContainer
                                    if (e5.e_2.i(R.id.imageContainer, view) as CardView? != null) {
                                        missingId = R.id.initials
                                        val initials = e5.e_2.i(R.id.initials, view) as TextView?
                                        if (initials != null) {
                                            missingId = R.id.name
                                            val name = e5.e_2.i(R.id.name, view) as TextView?
                                            if (name != null) {
                                                missingId = R.id.progress
                                                val progress = e5.e_2.i(R.id.progress, view) as DonutProgress?
                                                if (progress != null) {
                                                    missingId = R.id.sport
                                                    val sport = e5.e_2.i(R.id.sport, view) as SportChip?
                                                    if (sport != null) {
                                                        // foreground and imageContainer are only checked for
                                                        // presence; the binding receives the root plus the
                                                        // other nine views in its fixed constructor order.
                                                        val root = view as FrameLayout
                                                        val binding = ItemParticipantGlobalBinding(
                                                            root, background, divider, eventName, followButton,
                                                            image, initials, name, progress, sport
                                                        )
                                                        return ParticipantViewHolder(binding, owner, onAction)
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
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(missingId)
            )
        }
        val context: Context = parent.getContext()
        val view = ComposeView(context)
        val onClick = onParticipantClick
        return ParticipantComposeViewHolder(view, onClick)
    }

    // Cancels every job still in pendingJobs and empties the list, so no tracked live-progress job
    // outlives this call.
    override fun i(recyclerView: RecyclerView) {
        val jobs = pendingJobs
        for (job in jobs) {
            job.cancel(null)
        }
        jobs.clear()
    }

    // Removes a participant row's job from pendingJobs and cancels it; other holder types are
    // ignored.
    override fun m(holder: u0_2) {
        if (holder is ParticipantViewHolder) {
            holder.job?.let { pendingJobs.remove(it) }
            holder.job?.cancel(null)
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(4)
    }
}
