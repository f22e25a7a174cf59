/*
 * Row holder for the flow layout that wires its two click handlers at construction and can drop
 * the images of its two icons.
 */
package event.holder

import recycler.BaseViewHolder
import app.databinding.FlowLayoutBinding
import app.ui.content2.ClearableImages
import events.overview.adapter.ItemClickHandler
import imageviews.ImageRequests
import android.support.v4.media.session.b_2

internal class EventImageViewHolder(
    val binding: FlowLayoutBinding,
    clickHandler: ItemClickHandler,
    iconClickHandler: ItemClickHandler
) :
    BaseViewHolder(binding.rootView) , ClearableImages {
    init {
        b_2.b0(this, clickHandler)
        b_2.a0(this, binding.iconStart, iconClickHandler)
    }

    /**
     * For both iconOther and iconStart, the icon's image requests are disposed before its drawable
     * is cleared.
     */
    override fun clearImages() {
        ImageRequests.requestsFor(binding.iconOther).dispose()
        binding.iconOther.setImageDrawable(null)

        ImageRequests.requestsFor(binding.iconStart).dispose()
        binding.iconStart.setImageDrawable(null)
    }

}
