/*
 * Stand-in for the constraint set app.coroutine.ViewActionHandler (kind 4) rearranges the events
 * overview's header with (a ConstraintSet, served constraintlayout): cloneFrom = the layout's
 * constraints, connect(view, side, parentSide) = pin a side of a view to the parent's.
 */
package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintSnapshot : ConstraintSet() {
    fun cloneFrom(layout: ConstraintLayout) {
        clone(layout)
    }

    fun connect(viewId: Int, side: Int, parentSide: Int) {
        connect(viewId, side, ConstraintSet.PARENT_ID, parentSide)
    }
}
