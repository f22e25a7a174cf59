/*
 * Sets up the participant stats grid once the host view has been laid out and its measured width
 * is known. The column count is the number of fixed-width items that fit across that width, and
 * the same count goes to both the layout manager and the adapter. Kind 0 serves the after-race
 * detail fragment and any other kind the during-race one. The two branches differ only in that
 * fragment cast.
 */
package app.participant.stats

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.participant.ParticipantStatsAdapter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.math.floor
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager

class StatsLayoutAttacher(
    val recyclerView: RecyclerView,
    val fragment: Fragment,
    val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // Removing the listener first makes this setup run once, so later layout passes do
                // not replace the manager and adapter.
                view.removeOnLayoutChangeListener(this)

                val recyclerViewWidth = view.measuredWidth
                val itemWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)
                // floor counts only whole items. For example, a 1000 px width with 300 px items
                // gives 3.33, so 3 columns. A view narrower than one item gives 0 columns.
                val columns = floor(recyclerViewWidth.toFloat() / itemWidth.toFloat()).toInt()

                // The cast fails if kind 0 is paired with another fragment type, and
                // requireContext throws if the fragment is detached.
                recyclerView.layoutManager = ParticipantStatsLayoutManager(
                    (fragment as ParticipantDetailAfterFragment).requireContext(),
                    columns
                ).apply {
                    // set mode 2 and refresh only when it is not set yet
                    if (r != 2) {
                        r = 2
                        v0()
                    }
                }
                recyclerView.adapter = (ParticipantStatsAdapter(columns) )

            }
            else -> {
                // These are the same steps as kind 0, but with the during-race fragment.
                view.removeOnLayoutChangeListener(this)

                val recyclerViewWidth = view.measuredWidth
                val itemWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)
                val columns = floor(recyclerViewWidth.toFloat() / itemWidth.toFloat()).toInt()

                recyclerView.layoutManager = ParticipantStatsLayoutManager(
                    (fragment as ParticipantDetailDuringFragment).requireContext(),
                    columns
                ).apply {
                    // set mode 2 and refresh only when it is not set yet
                    if (r != 2) {
                        r = 2
                        v0()
                    }
                }
                recyclerView.adapter = (ParticipantStatsAdapter(columns) )

            }
        }
    }
}
