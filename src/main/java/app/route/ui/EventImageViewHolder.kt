/*
 * Recycler row with an image and a button. Init hands the listener to b_2.b0 and wires the button
 * through ActionClickListener code 12 with this holder. On recycling it cancels the pending image
 * request and clears the drawable, so a reused row never shows a stale image.
 */
package app.route.ui

import android.support.v4.media.session.b_2
import app.databinding.ContentBinding
import app.explore.AdapterItemClickListener
import app.ui.content2.Callback
import imageviews.ImageRequests
import recycler.BaseViewHolder
import tracking.ActionClickListener

class EventImageViewHolder(val binding: ContentBinding, listener: AdapterItemClickListener) :
    BaseViewHolder(binding.root), Callback {

    init {
        b_2.b0(this, listener)

        binding.button.setOnClickListener(ActionClickListener(12, listener, this))
    }

    override fun onViewRecycled() {
        ImageRequests.requestsFor(binding.primaryView).clear()
        (binding.primaryView as android.widget.ImageView).setImageDrawable(null)
    }

    /** The row's adapter position, as the action button reports it to the listener. */
    val item: Int get() = bindingAdapterPosition
}
