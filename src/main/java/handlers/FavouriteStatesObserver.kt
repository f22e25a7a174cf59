package handlers

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

/**
 * The participant lists' observer of the favourite states: a favourite is not part of the
 * submitted list, so every row of the fragment's results is rebound. Kind 23 is the find screen,
 * 24 the search screen.
 */
class FavouriteStatesObserver(val kind: Int, val fragment: Fragment) : (Any?) -> Unit {
    override fun invoke(states: Any?) {
        when (kind) {
            23 -> (fragment as FindParticipantsFragment).resultsAdapter.notifyDataSetChanged()
            else -> (fragment as SearchParticipantsFragment).resultsAdapter.notifyDataSetChanged()
        }
    }
}
