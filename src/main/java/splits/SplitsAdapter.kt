/*
 * Shows a flat list of race splits in a RecyclerView, mixing split rows, sport transition headers
 * and dividers. submitSplits flattens the per-sport data into one list of items and hands it to
 * ListAdapter. getItemViewType maps each item class to a number, onCreateViewHolder turns that
 * number into a holder, and onBindViewHolder fills in the holder by its class. The number and
 * class mappings must agree across these three methods, or the casts in onBindViewHolder fail.
 */
package splits

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import views.ViewLookup
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ListItemBinding
import app.databinding.MultiLayoutBinding
import app.display.DividerItem
import format.DateFormatter
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.data.model.SportTransitionHeader
import app.passing2.SplitHeaderViewHolder
import kotlin.math.roundToInt

class SplitsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Shared by every adapter instance and passed to the ListAdapter constructor, which uses
         * it to diff old and new lists.
         */
        val DIFF_CALLBACK = ItemCallbackFactory(0)
    }

    // Inflates the layout for the view type; a missing required child fails with its resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The numbers here must match getItemViewType: 0 is a divider, 1 is a split and 2 is a
        // transition header.
        when (viewType) {
            0 -> {
                val view = v1_2.j(parent, R.layout.item_split_header, parent, false)
                val missingId: Int
                // The lookups run in the order pace, splitDuration, splitName, so only the first
                // missing child is reported.
                if (ViewLookup.findChildView(R.id.pace, view) != null) {
                    if (ViewLookup.findChildView(R.id.splitDuration, view) != null) {
                        if (ViewLookup.findChildView(R.id.splitName, view) != null) {
                            return SplitHeaderViewHolder(view as android.widget.FrameLayout)
                        }
                        missingId = R.id.splitName
                    } else {
                        missingId = R.id.splitDuration
                    }
                } else {
                    missingId = R.id.pace
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val view = v1_2.j(parent, R.layout.item_split, parent, false)
                val missingId: Int
                // The four lookups are nested, so a later child is only looked up after every
                // earlier one is found.
                val pace = ViewLookup.findChildView(R.id.pace, view) as TextView?
                if (pace != null) {
                    val progressBar = ViewLookup.findChildView(R.id.progressBar, view) as LinearProgressIndicator?
                    if (progressBar != null) {
                        val splitDuration = ViewLookup.findChildView(R.id.splitDuration, view) as TextView?
                        if (splitDuration != null) {
                            val splitName = ViewLookup.findChildView(R.id.splitName, view) as TextView?
                            if (splitName != null) {
                                return SplitViewHolder(
                                    ListItemBinding(view as LinearLayout, pace, progressBar as View, splitDuration as View, splitName as View, 13)
                                )
                            }
                            missingId = R.id.splitName
                        } else {
                            missingId = R.id.splitDuration
                        }
                    } else {
                        missingId = R.id.progressBar
                    }
                } else {
                    missingId = R.id.pace
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                val view = v1_2.j(parent, R.layout.item_sport_transition, parent, false)
                // missingId is moved forward just before each lookup, so when the chain stops it
                // names the lookup that failed.
                var missingId = com.davemorrissey.labs.subscaleview.R.id.icon
                val icon = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.icon, view) as ImageView?
                if (icon != null) {
                    missingId = R.id.line
                    val line = ViewLookup.findChildView(R.id.line, view)
                    if (line != null) {
                        missingId = com.davemorrissey.labs.subscaleview.R.id.time
                        val time = ViewLookup.findChildView(com.davemorrissey.labs.subscaleview.R.id.time, view) as TextView?
                        if (time != null) {
                            return TransitionViewHolder(MultiLayoutBinding(view as LinearLayout, icon, line, time))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> throw IllegalStateException("No viewholder implemented for this view type.")
        }
    }

    /**
     * No branch handles SplitHeaderViewHolder, so divider rows keep the content they were created
     * with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when {
            // The cast to Split relies on getItemViewType giving 1 only for Split items, which
            // gives a SplitViewHolder.
            holder is SplitViewHolder -> with(item as Split) {
                holder.binding.run {
                    (titleView as TextView).text = split_name
                    (secondView as TextView).text = formatPace()
                    (thirdView as TextView).text = if (!passing.isZero) {
                        // A zero passing shows "-". A negative value, or one over 1000 hours,
                        // shows "00:00:00". Anything else, such as 90 minutes, is formatted as a
                        // duration. The progress bar gets the percentage rounded, so 42.6 becomes
                        // 43.
                        if (!passing.isNegative && passing.toHours() <= 1000L) {
                            DateFormatter.formatDuration(passing, false, true, null, 22)
                        } else {
                            "00:00:00"
                        }
                    } else {
                        "-"
                    }
                    (iconView as LinearProgressIndicator).progress = percentage.roundToInt()
                }
            }

            holder is TransitionViewHolder -> with(item as SportTransitionHeader) {
                val transition = duration
                holder.binding.run {
                    (iconView as ImageView).setImageResource(sport.iconRes)

                    // When the header has no duration, both views are hidden and the text is left
                    // unchanged. Otherwise both are shown and the text is set just below.
                    thirdView.isVisible = transition != null
                    (secondView as TextView).isVisible = transition != null

                    if (transition != null) {
                        secondView.text = holder.itemView.context.getString(
                            R.string.mellarel_splits_transition,
                            DateFormatter.formatDuration(transition, false, false, null, 28)
                        )
                    }
                }
            }
        }
    }

    /**
     * Any item that is not a Split, DividerItem or SportTransitionHeader throws here, before a
     * holder is ever created.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Split -> 1
        is DividerItem -> 0
        is SportTransitionHeader -> 2
        else -> throw IllegalStateException("No view type implemented.")
    }

    /**
     * Submit a list of [SportSplits].
     *
     * The header is inserted when there is more than one sport, where every sport is used as a divider.
     */
    fun submitSplits(sportSplits: List<SportSplits>, commitCallback: Runnable?) {
        // commitCallback goes straight to submitList, so it runs once ListAdapter has committed
        // the new list.
        submitList(
            buildList<Any> {
                // A single sport gives only its splits, with no header or divider. An empty input
                // takes the other branch, loops over nothing and submits an empty list.
                if (sportSplits.size == 1) {
                    addAll(sportSplits.firstOrNull()?.splits.orEmpty())
                } else {
                    // Each sport adds a header, then a divider, then its splits. For example, two
                    // sports with 3 and 2 splits give 2 + 2 + 5 = 9 items.
                    sportSplits.forEach {
                        add(SportTransitionHeader(it.sport, it.transition))
                        // The same DividerItem.instance object is added for every sport.
                        add(DividerItem.instance)
                        addAll(it.splits)
                    }
                }
            },
            commitCallback
        )
    }

}
