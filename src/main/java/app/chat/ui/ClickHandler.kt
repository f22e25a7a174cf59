/*
 * Handles clicks on a pager screen held by a PagerHolder, with mode choosing the action. Mode 0
 * sends a back press to the owning activity. Any other mode opens PurchasesViewerActivity for the
 * same chat message and chat, passes the ViewPager's current page so the viewer can open at the
 * ticket being shown, and then applies the slide-up transition.
 */
package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.viewer.PagerHolder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.viewer.PurchasesViewerActivity

class ClickHandler(
    private val mode: Int,
    private val owner: PagerHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> owner.activity?.onBackPressed()

            else -> {
                val arguments = owner.arguments
                // When the holder has no arguments, the click does nothing. Missing keys fall back
                // to an empty uuid and a chat id of 0.
                if (arguments != null) {
                    val chatMessageUuid = arguments.getString("ARGS_CHAT_MESSAGE_UUID", "")
                    val chatId = arguments.getLong("ARGS_CHAT_ID", 0L)
                    val intent = Intent(owner.context, PurchasesViewerActivity::class.java)
                    intent.putExtra("com.garnoro.close.CHAT_MESSAGE_UUID", chatMessageUuid)
                    intent.putExtra("com.garnoro.close.CHAT_ID", chatId)
                    val currentItem: Int = (owner.binding!!.layoutView as ViewPager).currentItem
                    intent.putExtra("com.garnoro.close.PURCHASED_ITEM_TICKET_POSITION", currentItem)
                    owner.startActivity(intent)
                    owner.activity?.overridePendingTransition(
                        R.anim.close_slide_up,
                        R.anim.close_no_change,
                    )
                }
            }
        }
    }
}
