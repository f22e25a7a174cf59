package nu.veldezo.event_core.components

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * A horizontal list whose items each take [ratio] of the list's width, after [totalSpacing] (the
 * gaps between the items, in pixels) is taken off; e.g. 1/3 shows three items side by side.
 */
class RatioLayoutManager(context: Context, val ratio: Float) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    var totalSpacing: Int = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = sized(super.generateDefaultLayoutParams())

    override fun generateLayoutParams(c: Context, attrs: android.util.AttributeSet): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(c, attrs))

    override fun generateLayoutParams(lp: android.view.ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(lp))

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean =
        super.checkLayoutParams(lp) && lp.width == itemWidth()

    private fun itemWidth(): Int {
        val available = width - paddingLeft - paddingRight - totalSpacing
        return (available * ratio).roundToInt().coerceAtLeast(0)
    }

    private fun sized(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (width > 0) {
            lp.width = itemWidth()
        }
        return lp
    }
}
