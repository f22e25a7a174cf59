/*
 * Shows races as timeline rows, each with an icon chosen by race state, the race name, a divider
 * hidden on the last row and a status line. Rows for races in the BEFORE state get a countdown
 * Job, the one returned by b_2.L for the holder's lifecycle owner and the RESUMED state. Each job
 * is held both in the holder's timer and in the adapter's timers list. Recycling a holder or
 * moving it out of the window cancels its job, attaching it again rebinds it, and detaching the
 * adapter cancels all of them. Row clicks go through MultiActionLambda(0, this), which looks up
 * the race at the clicked position and calls onRaceClick.
 */
package app.program.ui

import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.play_billing.v1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import app.timeline.ItemDiffCallback
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import app.databinding.ListItemBinding
import recycler.BaseViewHolder
import recycler.ListAdapterBase

class RaceTimelineAdapter(
    val lifecycleOwner: Fragment,
    val onRaceClick: (Race) -> Unit
) : ListAdapterBase<Race, BaseViewHolder>(DIFF_CALLBACK) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(13) as androidx.recyclerview.widget.DiffUtil.ItemCallback<Race>
    }

    // Countdown jobs started for races that have not begun yet
    val timers = ArrayList<Job>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val onClick = MultiActionLambda(0, this)
        val owner = lifecycleOwner
        val view = v1_2.j(parent, R.layout.item_program_race, parent, false)
        // id tracks the view being checked, so the error below names the first one that is
        // missing.
        var id = R.id.arrow
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) != null) {
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                id = SubscaleR.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(view, SubscaleR.id.icon)
                if (icon != null) {
                    id = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    if (name != null) {
                        id = R.id.status
                        val status = ViewBindings.findChildViewById<TextView>(view, R.id.status)
                        if (status != null) {
                            val layout = view as ConstraintLayout
                            val binding = ListItemBinding(layout, divider, icon, name, status, 10)
                            return RaceViewHolder(binding, owner, onClick)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val raceHolder = holder as RaceViewHolder
        val race = getItem(position)
        // True for the last row, where the divider is hidden; with five races only position 4
        // hides it.
        val loopDivider = position == currentList.size - 1

        // The holder's previous countdown is cancelled and dropped from timers before rebinding,
        // so a reused holder never keeps an old race's countdown running or piles up jobs in the
        // list.
        raceHolder.timer?.cancel(null)
        raceHolder.timer?.let { timers.remove(it) }
        val binding = raceHolder.binding
        // BEFORE and DURING both show the start icon; only AFTER shows the finish icon.
        val state = race.state
        (binding.iconView as ImageView).setImageResource(
            when (state) {
                RaceState.BEFORE,
                RaceState.DURING -> Icon.START
                RaceState.AFTER -> Icon.FINISH
            }.imageRes
        )

        (binding.titleView as TextView).text = race.name
        binding.dividerView.isVisible = !loopDivider
        val root = binding.root as ConstraintLayout
        val statusView = binding.toggleView as TextView
        val context = root.context
        // BEFORE sets no status text here and starts a countdown instead; DURING and AFTER each
        // write a fixed status string.
        when (state) {
            RaceState.BEFORE -> {
                // Only the first character of each unit string is handed to the countdown; an
                // empty unit string makes first() throw NoSuchElementException.
                val days = context
                    .getString(R.string.timeline_counter_unit_days)
                    .first()
                val hours = context
                    .getString(R.string.timeline_counter_unit_hours)
                    .first()
                val minutes = context
                    .getString(R.string.timeline_counter_unit_minutes)
                    .first()
                val seconds = context
                    .getString(R.string.timeline_counter_unit_seconds)
                    .first()

                val timer = b_2.L(
                    raceHolder.lifecycleOwner,
                    Lifecycle.State.RESUMED,
                    EventRefreshContinuation(
                        race,
                        raceHolder,
                        days,
                        hours,
                        minutes,
                        seconds,
                        null
                    )
                )

                // Kept in the list as well so that detaching the adapter cancels every countdown
                // still held by a holder.
                timers.add(timer)
                raceHolder.timer = timer
            }

            RaceState.DURING -> statusView.text = context.getString(R.string.program_race_status_during)
            RaceState.AFTER -> statusView.text = context.getString(R.string.program_race_status_after)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels every tracked countdown and empties the list, so no countdown keeps running
        // after the adapter is detached.
        timers.forEach { it.cancel(null) }
        timers.clear()
    }

    /**
     * The job is cancelled but stays in timers until the holder is bound again or the adapter is
     * detached.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        (holder as RaceViewHolder).timer?.cancel(null)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        val position = holder.bindingAdapterPosition
        // Only a holder whose countdown was cancelled, for example by leaving the window, and that
        // still has a valid position is rebound. The rebind starts a fresh countdown if the race
        // is still BEFORE, and rows without a timer are left alone.
        if ((holder as RaceViewHolder).timer?.isCancelled == true && position != RecyclerView.NO_POSITION) {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * A holder that leaves the window stops its countdown; it restarts when the holder is
     * attached or bound again.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        (holder as RaceViewHolder).timer?.cancel(null)
    }

    // The program sheet hands each new race list over with update
    fun update(races: List<Race>) = submitList(races)
}
