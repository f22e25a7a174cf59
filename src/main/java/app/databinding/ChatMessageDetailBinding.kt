package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garnoro.close.ui.chat.detail.view.ShopProductActionBar
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar

/**
 * The chat message detail layout's views under the names the detail binder (chat.ui.
 * ChatMessageBinder) reads them by; NotificationItemBinding (variant 8) finds them and holds them
 * under its shared field names. icon = the image, indicator = the title, actionButton = the
 * description, root = the shop product bar, space = the web page bar, time = the survey view.
 */
class ChatMessageDetailBinding(val binding: NotificationItemBinding) {
    val icon: ImageView get() = binding.indicator as ImageView
    val indicator: TextView get() = binding.space as TextView
    val actionButton: TextView get() = binding.actionButton as TextView
    val root: ShopProductActionBar get() = binding.time as ShopProductActionBar
    val space: WebPageActionBar get() = binding.label as WebPageActionBar
    val time: SurveyActionView get() = binding.image as SurveyActionView

    companion object {
        @JvmStatic
        fun bind(view: View): ChatMessageDetailBinding = ChatMessageDetailBinding(NotificationItemBinding.bind(view))
    }
}
