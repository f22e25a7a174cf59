/*
 * Holds one event row's binding, hands the click and long-click listeners on at construction, and
 * releases the row's images on demand.
 */
package app.events.list

import android.support.v4.media.session.b_2
import androidx.core.view.isVisible
import app.ui.content2.ClearableImages
import app.databinding.FlowLayoutBinding
import imageviews.ImageRequests
import recycler.BaseViewHolder

class EventViewHolder(
    val binding: FlowLayoutBinding,
    showImages: Boolean,
    onClick: EventPositionListener,
    onLongClick: EventPositionListener,
) : BaseViewHolder(binding.root), ClearableImages {

    companion object {
        const val VIEW_TYPE_EVENT = 0
    }

    init {
        b_2.b0(this, onClick)
        // The star is shown, and gets the long-click listener, only when showImages is true.
        binding.iconCenter.isVisible = showImages
        if (showImages) {
            b_2.a0(this, binding.iconCenter, onLongClick)
        }
    }

    /**
     * The adapter calls this before each bind and on recycle: it clears pending requests for the
     * image and logo views, then blanks both.
     */
    override fun clearImages() {
        ImageRequests.requestsFor(binding.iconOther).clear()
        binding.iconOther.setImageDrawable(null)

        ImageRequests.requestsFor(binding.iconStart).clear()
        binding.iconStart.setImageDrawable(null)
    }
}
