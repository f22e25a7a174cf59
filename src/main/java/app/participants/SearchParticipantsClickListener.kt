/*
 * Handles clicks on the search-participants screen: type 0 pops the back stack, and any other code
 * smoothly scrolls the results list to its first item.
 */
package app.participants

import android.view.View
import app.util.TopSmoothScroller
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SearchParticipantsClickListener(val f: SearchParticipantsFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> f.fragmentScope.popBackStack()
            else -> {
                // Smoothly scroll the results back to the first item
                val scroller = TopSmoothScroller(f.requireContext())
                scroller.targetPosition = 0
                // With no layout manager set, the scroll is skipped.
                f.binding.resultsList.layoutManager?.startSmoothScroll(scroller)
            }
        }
    }
}
