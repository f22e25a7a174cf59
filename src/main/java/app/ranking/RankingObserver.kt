/*
 * Reacts to LiveData changes on the rankings screen, with type choosing the reaction. Kind 0
 * writes an updated participant back into participantsLive. Any other kind scrolls the list to the
 * highlighted participant.
 */
package app.ranking

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingObserver(val fragment: RankingListFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            TYPE_UPDATE_SELECTED_PARTICIPANT -> {
                val item = value as Participant
                val participantsLive = fragment.viewModel.participantsLive
                // Works on a copy so that a new list instance is posted; with no value yet it
                // starts empty and finds nothing.
                val participants = participantsLive.value?.toMutableList() ?: ArrayList()

                val index = participants.indexOfFirst {
                    it.id == item.id
                }

                // Example: [a(id 1), b(id 2)] with an update for id 2 posts [a, b']; an id not in
                // the list posts nothing.
                if (index != -1) {
                    participants[index] = item
                    participantsLive.value = participants
                }
            }

            // Visibility changed: scroll to the selected participant
            else -> {
                fragment.adapter.run {
                    // Searches fragment.adapter's rows for selectedId; if the participant is not
                    // in the page, nothing moves.
                    val index = currentList.indexOfFirst {
                        it is Participant && it.id == selectedId
                    }

                    if (index != -1) {
                        // The app bar collapses with an animation, and the list then
                        // smooth-scrolls to the row.
                        fragment.binding.appBarLayout.setExpanded(false, true)
                        val context = fragment.requireContext()
                        val scroller: RecyclerView.SmoothScroller =
                            com.google.android.material.datepicker.w_2(context, 3)
                        scroller.targetPosition = index
                        fragment.binding.list.layoutManager?.startSmoothScroll(scroller)
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_UPDATE_SELECTED_PARTICIPANT = 0
    }
}
