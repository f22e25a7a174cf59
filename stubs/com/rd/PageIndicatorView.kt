// Stand-in for com.rd.PageIndicatorView (romandanylyk's page indicator library, not served to this
// build): a row of dots, one per page, the selected one in the selected colour; it follows a
// ViewPager2 once attached.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Draws count dots (4 dp radius, 8 dp apart) centred in the view, the one at selection in
 * selectedColor and the rest in unselectedColor. Setting count or selection keeps selection within
 * 0..count-1, or at 0 when count is 0. attachToViewPager2 then follows the pager's page
 * selections.
 */
open class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4f * resources.displayMetrics.density
    private val gap = 8f * resources.displayMetrics.density

    var count: Int = 0
        @JvmName("updateCount") set(value) {
            field = value.coerceAtLeast(0)
            if (selection >= field) selection = (field - 1).coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    var selection: Int = 0
        @JvmName("updateSelection") set(value) {
            field = value.coerceIn(0, (count - 1).coerceAtLeast(0))
            invalidate()
        }

    var selectedColor: Int = Color.DKGRAY
        @JvmName("updateSelectedColor") set(value) {
            field = value
            invalidate()
        }

    var unselectedColor: Int = Color.LTGRAY
        @JvmName("updateUnselectedColor") set(value) {
            field = value
            invalidate()
        }

    // The library's setters, as the screens call them.
    fun setCount(count: Int) {
        this.count = count
    }

    fun setSelection(position: Int) {
        selection = position
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    fun setUnselectedColor(color: Int) {
        unselectedColor = color
    }

    /** Takes the pager's page count and follows its page changes. */
    fun attachToViewPager2(pager: ViewPager2) {
        count = pager.adapter?.itemCount ?: 0
        selection = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                count = pager.adapter?.itemCount ?: count
                selection = position
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * gap
        var x = (width - total) / 2f + radius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + gap
        }
    }
}
