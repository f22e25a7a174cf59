package com.garnoro.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose height wraps its pages: with a height that is not exact, it is as tall as its
 * tallest page (a plain ViewPager fills all the height it is given).
 */
class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    // The height the pager takes until its pages are measured (a chat row's ticket pager)
    private var initialHeight = 0

    fun setInitialHeight(height: Int) {
        initialHeight = height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            var height = if (childCount == 0) initialHeight else 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                if (child.measuredHeight > height) height = child.measuredHeight
            }
            heightSpec = MeasureSpec.makeMeasureSpec(height + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
