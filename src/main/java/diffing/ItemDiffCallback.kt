package diffing

import nu.veldezo.event_core.data.model.Participant

/**
 * Diff callback of the participant lists (kind 4: participants with the "empty" and "load_next"
 * placeholder strings): a participant stays the same row while its id does, a placeholder while
 * its text does; a row is rebound when its item changed.
 */
class ItemDiffCallback(val kind: Int) : W2.b_2<Any>() {

    override fun b(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun d(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is Participant && newItem is Participant) oldItem.id == newItem.id else oldItem == newItem
}
