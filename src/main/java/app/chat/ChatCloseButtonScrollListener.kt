/*
 * Tracks how far the chat list has scrolled and moves the fragment's close button and header state
 * to match. Resource values are read once at construction. Each call to onScrolled then updates
 * the running offset. The button and header work runs only while the fragment's
 * displayInfoSpaceBackButton is set. Two pieces of state are shared with ChatFragment: the
 * button's alpha and top margin, and eventSpaceShowHeaderIsVisible. updateStatusBarAppearance is
 * called only when that flag changes.
 */
package app.chat

import android.content.Context
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import kotlin.math.ceil
import kotlin.math.roundToInt
import res.ResourceUtils

class ChatCloseButtonScrollListener(val chatFragment: ChatFragment, val context: Context) : RecyclerView.OnScrollListener() {
    /**
     * Running sum of vertical scroll deltas in pixels, kept apart from the RecyclerView's own
     * computed offset.
     */
    var scrollOffset = 0
    val topMarginPx = chatFragment.resources.getDimensionPixelSize(R.dimen.chat_close_button_margin_top)
    val thresholdPx = chatFragment.resources.getDimensionPixelSize(R.dimen.chat_close_button_disappear_threshold)
    val fadeOutFactor = ResourceUtils.getFloat(chatFragment.resources, R.dimen.chat_close_button_fade_out_factor)
    val moveUpFactor = ResourceUtils.getFloat(chatFragment.resources, R.dimen.chat_close_button_move_up_factor)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollOffset += dy
        // Resetting at the very top clears any drift that builds up from summing dy values.
        if (recyclerView.computeVerticalScrollOffset() == 0) {
            scrollOffset = 0
        }
        if (chatFragment.displayInfoSpaceBackButton) {
            // Fade out and move up the close button once scrolled past the threshold
            val offsetPastThreshold = (scrollOffset - thresholdPx).coerceAtLeast(0)
            val screenDensity = context.resources.displayMetrics.density
            // The fade uses dp while the upward move uses raw pixels. Example: 100 px past the
            // threshold at density 2 gives 50 dp.
            val dp = (offsetPastThreshold / screenDensity).roundToInt()
            // Continuing that example, a fadeOutFactor of 0.01 gives an alpha of 1 - 0.01 * 50 =
            // 0.5. Once alpha reaches 0 or below, the else branch runs instead.
            val alpha = 1 - (fadeOutFactor * dp)
            if (alpha > 0) {
                c_2.i(chatFragment.binding.closeButton)
                chatFragment.binding.closeButton.alpha = alpha
                // Example: with a moveUpFactor of 0.5, 100 px past the threshold lifts the button
                // by 50 px.
                val up = (moveUpFactor * offsetPastThreshold).roundToInt()
                // This local shadows the field, so each scroll recomputes the margin from the
                // original resource margin rather than the previous one.
                val topMarginPx = topMarginPx - up
                (chatFragment.binding.closeButton.layoutParams as RelativeLayout.LayoutParams).let {
                    it.topMargin = topMarginPx
                    chatFragment.binding.closeButton.layoutParams = it
                }
            } else {
                c_2.e(chatFragment.binding.closeButton)
            }

            val heightFactor = ResourceUtils.getFloat(context.resources, R.dimen.chat_show_header_height_factor)
            // Status bar height, falling back to 24dp when the resource is missing
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Example: at density 2.625, the fallback is ceil(24 * 2.625) = 63 px.
            val statusBarHeight = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else ceil(24 * context.resources.displayMetrics.density).toInt()
            // Example: 2000 px of height with a factor of 0.4 gives 800, minus 63 / 2 = 31
            // (integer division), so the threshold is 769 px.
            val scrollThresholdPx = ((context.resources.displayMetrics.heightPixels * heightFactor).toInt()) - (statusBarHeight / 2)

            val isVisible = scrollOffset < scrollThresholdPx
            // The fragment is written to, and the status bar refreshed, only when visibility
            // flips, not on every scroll event.
            if (chatFragment.eventSpaceShowHeaderIsVisible != isVisible) {
                chatFragment.eventSpaceShowHeaderIsVisible = isVisible
                chatFragment.updateStatusBarAppearance()
            }
        }
    }
}
