package app.ui.content2

import W2.C_2
import W2.u0_2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-remove for the following list: a finished swipe hands the holder, the direction and
 * its position to [onItemSwiped]; [swipeListener] gets true while a swipe is in progress and false once
 * it ends. [itemCount] is the list size the fragment last reported.
 */
class SwipeCallback(
    val onItemSwiped: (RecyclerView.ViewHolder, Int, Int) -> Unit,
    val swipeListener: (Boolean) -> Unit,
) : C_2() {
    var pendingPosition = -1
    var itemCount = 0

    init {
        // preset values of the base callback's fields
        a = -1
        // These values are set before any swipe is handled.
        b = 4
    }

    override fun a(recyclerView: RecyclerView, viewHolder: u0_2) {
        // Each request is answered by calling e on the view holder.
        viewHolder.e()
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        swipeListener(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        pendingPosition = viewHolder.bindingAdapterPosition
        onItemSwiped(viewHolder, direction, pendingPosition)
    }
}
