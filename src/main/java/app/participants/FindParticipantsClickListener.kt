/*
 * Handles clicks on the find-participants screen by type code: 0 smoothly scrolls the results list
 * to the top, 1 pops the back stack, and any other code navigates to the search screen.
 */
package app.participants

import android.view.View
import navigation.NavigationHelper.navigate
import app.util.TopSmoothScroller
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class FindParticipantsClickListener(val f: FindParticipantsFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Smoothly scroll the participants back to the first item
                val scroller = TopSmoothScroller(f.requireContext())
                scroller.targetPosition = 0
                // Nothing scrolls if the list has no layout manager yet.
                f.binding.resultsList.layoutManager?.startSmoothScroll(scroller)
            }
            1 -> f.fragmentScope.popBackStack()
            else -> navigate(R.id.action_findParticipantsFragment_to_searchParticipantsFragment, f.fragmentScope)
        }
    }
}
