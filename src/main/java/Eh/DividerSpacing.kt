package Eh

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the rows of a list: [spacing] pixels before every row but the first. Kind 2
 * spaces a vertical list (top offsets); any other kind a horizontal one (start offsets).
 */
class DividerSpacing(private val spacing: Int, private val kind: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (kind == 2) outRect.top = spacing else outRect.left = spacing
    }
}
