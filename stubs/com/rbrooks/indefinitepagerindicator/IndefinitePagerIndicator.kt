/*
 * Stand-in for the indefinite pager indicator library (com.rbrooks.indefinitepagerindicator, not
 * served): a row of dots, one per page of the attached ViewPager2, the current page's dot filled.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = invalidate()
    }

    /** Follows [viewPager]'s pages and current page. */
    fun attachToViewPager2(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(callback)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        if (count == 0) return
        val radius = height / 4f
        val gap = radius * 3
        val start = width / 2f - (count - 1) * gap / 2
        for (i in 0 until count) {
            paint.color = if (i == viewPager.currentItem) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * gap, height / 2f, radius, paint)
        }
    }

    /** The library's page callback under its short names: a(offset, position) = page scrolled. */
    fun a(positionOffset: Float, position: Int) = invalidate()

    /** c(position) = page selected. */
    fun c(position: Int) = invalidate()
}
