/*
 * Adds spacing around items of a nested sponsor grid, reading the column count from the holder's
 * grid layout manager on each offset pass.
 */
package app.participants2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    val holder: NestedGridViewHolder,
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = holder.layoutManager.spanCount
        val childHolder = parent.getChildViewHolder(view)
        val position = childHolder.layoutPosition
        // With several columns, split the spacing between neighbouring items.
        if (spanCount > 1) {
            // With spacing 16 and two columns, position 0 gets right 8 and position 1 gets left 8,
            // so the gap between them is 16.
            if (position % spanCount == 0) {
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
            }
        }
        outRect.bottom = spacing
    }
}
