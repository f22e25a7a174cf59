/*
 * Stand-in name: RecyclerView's ItemTouchHelper.SimpleCallback under the short (minified) name C_2
 * and the field/member names app/ui/content2/SwipeCallback.kt uses, on the real served
 * ItemTouchHelper.Callback: a = the cached max scroll speed (-1 = not read yet), b = the swipe
 * directions, c = the drag directions, a(recyclerView, holder) = clearView, holder.e() = the
 * holder's adapter position (RecyclerView.ViewHolder.getBindingAdapterPosition).
 */
package W2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

abstract class C_2 : ItemTouchHelper.Callback() {
    @JvmField var a: Int = -1
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0

    open fun a(recyclerView: RecyclerView, viewHolder: u0_2) {}

    protected fun u0_2.e(): Int = bindingAdapterPosition

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(c, b)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is u0_2) a(recyclerView, viewHolder)
    }
}
