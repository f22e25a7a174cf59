package app.route.ui

import android.support.v4.media.session.b_2
import app.databinding.NotificationItemBinding
import app.explore.AdapterItemClickListener
import app.ui.content2.Callback
import images.ImageRequests
import recycler.BaseViewHolder
import tracking.ActionClickListener

class EventImageViewHolder(private val binding: NotificationItemBinding, listener: AdapterItemClickListener) :
    BaseViewHolder(binding.root), Callback {

    init {
        b_2.b0(this, listener)

        binding.actionButton.setOnClickListener(ActionClickListener(12, listener, this))
    }

    /**
     * Cancels any pending image load and drops the drawable, so a recycled holder never shows the
     * previous item's image or receives a late result for it.
     */
    override fun onViewRecycled() {
        ImageRequests.with(binding.image).clear()
        binding.image.setImageDrawable(null)
    }
}
