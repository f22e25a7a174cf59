/*
 * Decides on each scroll change whether a fragment's scroll-to-top button is shown. It asks the
 * list's LinearLayoutManager for the first visible item position and compares that to a threshold.
 * One listener type serves six fragments, and each branch reads its own list and button through
 * that fragment's binding.
 */
package app.timeline

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

// Shows a fragment's scroll-to-top button once its list has scrolled past the first items;
// kind selects which fragment the listener belongs to.
class ScrollToTopListener(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : View.OnScrollChangeListener {
    /**
     * findFirstVisibleItemPosition() is read here as the first visible item position. A value above 2 means the first three
     * items have scrolled off, so the button shows. Otherwise it is GONE, not INVISIBLE, so it
     * takes no layout space.
     */
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Kinds 0 to 4 each pick a fragment; every other value falls to the
        // SearchParticipantsFragment branch, so a wrong kind surfaces as ClassCastException.
        when(kind) {
            0 -> {
                val t = fragment as TimelineFragment
                // An empty list gives NO_POSITION (-1), which is not above 2, so the button stays
                // hidden.
                val scrolledDown = (t.binding.timelineRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2
                val button = t.binding.scrollToTopButton
                if (scrolledDown) button.visibility = View.VISIBLE else button.visibility = View.GONE
            }
            1 -> {
                val t = fragment as RankingListFragment
                // The cast throws if the recycler has no layout manager or one that is not a
                // LinearLayoutManager.
                val scrolledDown = (t.binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2
                val button = t.binding.scrollToTopButton
                if (scrolledDown) button.visibility = View.VISIBLE else button.visibility = View.GONE
            }
            2 -> {
                val t = fragment as SearchRankingFragment
                val scrolledDown = (t.binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2
                val button = t.binding.scrollToTopButton
                if (scrolledDown) button.visibility = View.VISIBLE else button.visibility = View.GONE
            }
            3 -> {
                val t = fragment as SearchEventsFragment
                // Events search uses a threshold of 1, so at first visible position 2 its button
                // already shows while the other lists still hide theirs.
                val scrolledDown = (t.binding.eventsRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 1
                val button = t.binding.scrollToTopButton
                if (scrolledDown) button.visibility = View.VISIBLE else button.visibility = View.GONE
            }
            4 -> {
                val t = fragment as FindParticipantsFragment
                val scrolledDown = (t.binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2
                val button = t.binding.scrollToTopButton
                if (scrolledDown) button.visibility = View.VISIBLE else button.visibility = View.GONE
            }
            else -> {
                val t = fragment as SearchParticipantsFragment
                val scrolledDown = (t.binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 2
                val button = t.binding.scrollToTopButton
                // Visibility is set again on every scroll event, even when it is unchanged,
                // because no previous state is kept.
                if (scrolledDown) button.visibility = View.VISIBLE else button.visibility = View.GONE
            }
        }
    }
}
