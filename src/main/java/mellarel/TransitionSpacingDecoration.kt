/*
 * Narrows the horizontal space given to transition rows, so the neighbouring leg rows overlap
 * them.
 */
package mellarel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class TransitionSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val totalSpacing = view.resources.getDimensionPixelSize(R.dimen.spacing_general) * 2

        if (parent.getChildViewHolder(view) is MellaRelStatsTransitionViewHolder) {
            // Measure the view so the offsets can be derived from its natural width
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED,
            )

            // For example, a natural width of 100px and a spacing of 16px give -(100 - 32) / 2 =
            // -34 per side, which leaves a 32px slot.
            val adjustment = -(view.measuredWidth - totalSpacing) / 2
            outRect.left = adjustment
            outRect.right = adjustment
        }
    }
}
