package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the app's diffing list adapters: RecyclerView's ListAdapter, with the item lookup open to
 * the adapters' click callbacks (they read the item at a clicked position).
 */
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    public override fun getItem(position: Int): T = super.getItem(position)
}
