/*
 * Holds a dynamic overlay row's views, tunes its frame and spinner once at creation, and on clear
 * cancels and blanks the URL image so a recycled row does not keep an earlier overlay.
 */
package selfie

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.databinding.ListItemBinding
import imageviews.ImageRequests
import recycler.BaseViewHolder
import theme.ThemeColors
import viewholder.RecyclableViewHolder

class DynamicOverlayViewHolder(
    val binding: ListItemBinding,
) : BaseViewHolder(binding.root as FrameLayout), RecyclableViewHolder {
    /**
     * Turns off parent animation on the frame's layout transition and tints the progress bar from
     * the theme.
     */
    init {
        (binding.dividerView as FrameLayout).layoutTransition.setAnimateParentHierarchy(false)
        (binding.titleView as ProgressBar).indeterminateTintList = ThemeColors.progressTint()
    }

    override fun clear() {
        with(binding) {
            val overlayImage = toggleView as ImageView
            ImageRequests.requestManager(overlayImage).dispose()
            toggleView.setImageDrawable(null)
        }
    }
}
