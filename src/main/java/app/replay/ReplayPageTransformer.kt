package app.replay

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The page transformer of the full-screen race replay's participant pager: the participant card
 * in view is shown full size, the ones beside it shrink towards 85% as they slide away.
 */
class ReplayPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 0.85f + 0.15f * (1f - abs(position).coerceAtMost(1f))
        page.scaleY = scale
    }
}
