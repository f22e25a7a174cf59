package app.paging

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The strip of page numbers under a viewer's pager: one entry per item in the scroll container,
 * a tap hands the entry's position to the listener, and the selected entry is marked and scrolled
 * into view.
 */
class PagingSelector(val activity: Activity?, val context: Context?) {
    /** The selected position; re-applied after a layout change (LayoutChangeDispatcher kind 2). */
    var position: Int = 0
        private set
    private var container: HorizontalScrollView? = null
    private var strip: LinearLayout? = null

    /** Fills [container] with one entry per item, [listener] gets the tapped position, then selects [selected]. */
    fun bindItems(container: HorizontalScrollView?, items: List<*>, listener: (Any?) -> Any?, selected: Int) {
        val scroll = container ?: return
        val ctx = context ?: scroll.context
        this.container = scroll
        scroll.removeAllViews()
        val row = LinearLayout(ctx)
        row.orientation = LinearLayout.HORIZONTAL
        scroll.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val pad = (8 * ctx.resources.displayMetrics.density).toInt()
        for (i in items.indices) {
            val entry = TextView(ctx)
            entry.text = (i + 1).toString()
            entry.gravity = Gravity.CENTER
            entry.setPadding(pad, pad, pad, pad)
            entry.setOnClickListener { listener(i) }
            row.addView(entry)
        }
        strip = row
        select(selected)
    }

    /** The same as [bindItems] (the purchases viewer's name for it). */
    fun select(container: HorizontalScrollView?, items: List<*>, listener: (Any?) -> Any?, selected: Int) =
        bindItems(container, items, listener, selected)

    /** Marks the entry at [position] as selected and scrolls it into view. */
    fun select(position: Int) {
        this.position = position
        val row = strip ?: return
        for (i in 0 until row.childCount) {
            row.getChildAt(i).alpha = if (i == position) 1f else 0.5f
        }
        val entry: View = row.getChildAt(position) ?: return
        container?.post { container?.smoothScrollTo(entry.left - (container!!.width - entry.width) / 2, 0) }
    }

    fun selectItem(position: Int) = select(position)
}
