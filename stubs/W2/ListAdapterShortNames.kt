/*
 * Stand-in name: RecyclerView's ListAdapter under the short (minified) name K and the member names
 * the participant lists use, handing on to the real served androidx.recyclerview ListAdapter:
 *   r = submitList(list, commitCallback), p = getItem, d.f = the current list,
 *   c = getItemViewType, g = onBindViewHolder, h = onCreateViewHolder,
 *   i = onDetachedFromRecyclerView, m = onViewRecycled.
 */
package W2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class K(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, u0_2>(diffCallback) {
    /** The list differ's view of this adapter: [f] is the list in place. */
    val d: K get() = this
    val f: List<Any> get() = currentList

    fun r(list: List<Any>?, commitCallback: Runnable?) = submitList(list, commitCallback)

    fun p(position: Int): Any = getItem(position)

    public override fun getItem(position: Int): Any = super.getItem(position)

    open fun c(position: Int): Int = 0
    abstract fun g(holder: u0_2, position: Int)
    abstract fun h(parent: ViewGroup, viewType: Int): u0_2
    open fun i(recyclerView: RecyclerView) {}
    open fun m(holder: u0_2) {}

    override fun getItemViewType(position: Int): Int = c(position)
    override fun onBindViewHolder(holder: u0_2, position: Int) = g(holder, position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): u0_2 = h(parent, viewType)
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = i(recyclerView)
    override fun onViewRecycled(holder: u0_2) = m(holder)
}
