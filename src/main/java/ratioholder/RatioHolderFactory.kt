/*
 * Builds the strip row's view in code as a bare RecyclerView, then hands its binding, the size
 * flag and the click listener to RatioRecyclerHolder.
 */
package ratioholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerViewBinding
import app.home.RatioRecyclerHolder

/** Creates the timeline's sponsor/partner strip row (a horizontal list of several logos). */
object RatioHolderFactory {
    @JvmStatic
    fun create(parent: ViewGroup, isLarge: Boolean, listener: (Any) -> Unit): RatioRecyclerHolder {
        val list = RecyclerView(parent.context)
        // Full width and wrap-content height, so the strip spans the row and its height follows
        // its contents.
        list.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return RatioRecyclerHolder(RecyclerViewBinding(list, 0), isLarge, listener)
    }
}
