package app.ui.content2

import W2.C_2
import W2.u0_2

import androidx.recyclerview.widget.RecyclerView

import following.FollowingAdapter
import ui.following.FollowingHandler

class SwipeCallback(adapter: FollowingAdapter, val swipeListener: FollowingHandler) : C_2() {
    var pendingPosition = -1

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
}
