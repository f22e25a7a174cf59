package app.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager (androidx, served) that pages up and down: each page is moved along Y instead of X,
 * and touches are handed to the pager with their axes swapped, so a vertical swipe turns the page.
 */
open class VerticalViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        if (width > 0f && height > 0f) {
            ev.setLocation(ev.y / height * width, ev.x / width * height)
        }
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // The event goes on to the children with its own axes.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = super.onTouchEvent(swapXY(ev))

    private class VerticalPageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position < -1f || position > 1f) {
                // Off screen.
                page.alpha = 0f
            } else {
                page.alpha = 1f
                // Undo the pager's horizontal slide and slide the page vertically instead.
                page.translationX = page.width * -position
                page.translationY = position * page.height
            }
        }
    }
}
