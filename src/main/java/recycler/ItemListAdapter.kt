package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A list adapter over the app's base view holder; items are diffed with [diffCallback]. The item
 * at a position is readable from outside, for the click listeners that receive only a position.
 */
abstract class ItemListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseViewHolder>(diffCallback) {

    public override fun getItem(position: Int): T = super.getItem(position)
}
