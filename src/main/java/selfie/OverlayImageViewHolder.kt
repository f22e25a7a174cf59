package selfie

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.databinding.MultiLayoutBinding
import imageviews.ImageRequests
import recycler.BaseViewHolder
import theme.ThemeColors
import viewholder.RecyclableViewHolder

/**
 * View holder for static overlays, which show only the overlay artwork (item_overlay_image).
 */
class OverlayImageViewHolder(
    val binding: MultiLayoutBinding,
) : BaseViewHolder(binding.rootView as FrameLayout), RecyclableViewHolder {
    init {
        (binding.secondView as ProgressBar).indeterminateTintList = ThemeColors.progressTint()
    }

    /** Cancels any pending load into the overlay image and blanks it. */
    override fun clear() {
        val overlayImage = binding.thirdView as ImageView
        ImageRequests.requestManager(overlayImage).dispose()
        overlayImage.setImageDrawable(null)
    }
}
