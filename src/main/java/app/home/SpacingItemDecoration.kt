/*
 * Adds gaps between RecyclerView items according to a numeric type. Most types put a fixed pixel
 * gap to the left of every item except the first. Type 3 instead splits a dimension resource into
 * half gaps on both inner sides. The secondary constructor turns a type into a pixel size taken
 * from dimension resources.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class SpacingItemDecoration(
    val sizeRes: Int,
    val type: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Types 4 and 6 get spacing_general and every other type gets spacing_general_small, resolved
     * to pixels.
     */
    constructor(view: RecyclerView, type: Int) : this(
        when (type) {
            1 -> view.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
            4 -> view.resources.getDimensionPixelSize(R.dimen.spacing_general)
            6 -> view.resources.getDimensionPixelSize(R.dimen.spacing_general)
            else -> view.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        },
        type
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = sizeRes
                }
            }
            1 -> {
                // Unlike the other branches, this one also offsets a view whose position is
                // NO_POSITION (-1), since -1 != 0.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = sizeRes
                }
            }
            2 -> {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = sizeRes
                }
            }
            3 -> {
                // Here sizeRes is a dimension resource; half of it goes on each inner side
                val halfSpace = parent.context.resources.getDimensionPixelSize(sizeRes) / 2
                val holder = parent.getChildViewHolder(view)
                // Falls back to layoutPosition when the adapter position is NO_POSITION (-1).
                val position = holder.absoluteAdapterPosition.takeIf { it != -1 } ?: holder.layoutPosition
                val lastIndex = state.itemCount - 1

                // With 3 items and halfSpace 8: item 0 gets right 8, item 1 gets left and right 8,
                // and item 2 gets left 8. That gives 16 between neighbours and nothing at the
                // outer edges. A single item gets no offset.
                if (position > 0) {
                    outRect.left = halfSpace
                }
                if (position < lastIndex) {
                    outRect.right = halfSpace
                }
            }
            4 -> {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = sizeRes
                }
            }
            5 -> {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = sizeRes
                }
            }
            else -> if (
                parent.getChildAdapterPosition(view) > 0
            ) {
                outRect.left = sizeRes
            }
        }
    }
}
