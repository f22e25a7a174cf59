package splits

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * The diff of the sponsor lists; [kind] 5 compares sponsors (the same image is the same sponsor),
 * kind 6 sponsor categories (by id), kind 0 the rows of [SplitsAdapter] (a split, a sport's row or
 * the divider: the same row when equal). Contents are the same when the items are equal.
 */
class ItemCallbackFactory(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> oldItem == newItem
        5 -> (oldItem as Sponsor).imageUrl == (newItem as Sponsor).imageUrl
        else -> (oldItem as SponsorCategory).id == (newItem as SponsorCategory).id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
