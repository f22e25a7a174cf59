package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that diffs submitted lists (the served RecyclerView ListAdapter), with the item at
 * a position readable by the rows' click handlers.
 */
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    public override fun getItem(position: Int): T = super.getItem(position)
}
