package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A LinearLayout that hides (INVISIBLE) each child that does not fit wholly inside its padded
 * bounds after layout, so a row of ticket properties shows no cut-off cells.
 */
class HideNotFullyVisibleChildrenLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val right = width - paddingRight
        val bottom = height - paddingBottom
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == GONE) continue
            val fits = child.left >= paddingLeft && child.top >= paddingTop && child.right <= right && child.bottom <= bottom
            child.visibility = if (fits) VISIBLE else INVISIBLE
        }
    }
}
