package app.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth-scrolls a list so that the target item ends up at the top of the list. */
class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
