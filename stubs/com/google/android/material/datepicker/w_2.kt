/*
 * Stand-in name: the smooth scroller the lists' "scroll to top" buttons start (a RecyclerView
 * LinearSmoothScroller, under a short library-internal name); it brings the target item to the
 * start of the list. The kind the callers pass (2, 3) is kept as given.
 */
package com.google.android.material.datepicker

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class w_2(context: Context, val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
