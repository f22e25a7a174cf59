/*
 * Reacts to a pager position for the image viewer (code 0) or the purchases viewer (any other
 * code), casting target to match. Both record the position and move their paging selector. The
 * image viewer also resets its save control when the position changes and binds the message. The
 * purchases viewer reports the purchase as viewed.
 */
package app.chat.ui

import app.closefragment.BaseCloseFragment
import app.viewer.ImageViewerFragment
import app.viewer.PurchasesViewerFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class PageSelectedListener(private val target: BaseCloseFragment, private val code: Int) : n3.h_2() {

    override fun c(position: Int) {
        when (code) {
            0 -> {
                val fragment = target as ImageViewerFragment
                // Compared before selectedPosition is overwritten, so a repeat of the same
                // position keeps the saved label.
                if (fragment.selectedPosition == null || fragment.selectedPosition!! != position) {
                    fragment.binding!!.saveButton.setImageResource(R.drawable.close_icon_download_camera)
                    fragment.binding!!.saveText.setText(R.string.save)
                }
                fragment.selectedPosition = position
                fragment.pagingSelector.select(position)
                // Indexing throws if position is outside messageContents.
                fragment.bindMessage(fragment.messageContents[position])
            }
            else -> {
                val fragment = target as PurchasesViewerFragment
                fragment.selectedPosition = position
                fragment.pagingSelector?.select(position)
                fragment.viewModel?.also {
                    val purchasedItem = fragment.purchaseItems[position].purchase.details()
                    // Without both a chat id and a chat uuid, the view is not tracked.
                    val id = it.chatId ?: return
                    val uuid = it.chatUuid ?: return
                    it.purchaseTracker.trackPurchaseViewed(uuid, id, purchasedItem)
                }
            }
        }
    }
}
