package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that diffs submitted lists (the served RecyclerView ListAdapter), with the item at
 * a position readable by the rows' click handlers. The diff callback may be one shared by several
 * lists (the project's ItemDiffCallback compares any items).
 */
@Suppress("UNCHECKED_CAST")
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<*>) :
    ListAdapter<T, VH>(diffCallback as DiffUtil.ItemCallback<T>) {

    public override fun getItem(position: Int): T = super.getItem(position)
}
