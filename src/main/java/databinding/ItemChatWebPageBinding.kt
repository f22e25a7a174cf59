package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * View binding of item_chat_web_page.xml (a web page in the chat, app.chat.holder.
 * ChatWebPageViewHolder): the card and its image, the spacer under it, the title, body and button.
 */
class ItemChatWebPageBinding(
    private val rootView: RelativeLayout,
    val webPageContent: LinearLayout,
    val webPageImage: ImageView,
    val webPageImageSpacer: View,
    val webPageTitle: TextView,
    val webPageBody: TextView,
    val webPageButton: TextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemChatWebPageBinding = ItemChatWebPageBinding(
            view as RelativeLayout,
            view.findViewById(R.id.webPageContent)!!,
            view.findViewById(R.id.webPageImage)!!,
            view.findViewById(R.id.webPageImageSpacer)!!,
            view.findViewById(R.id.webPageTitle)!!,
            view.findViewById(R.id.webPageBody)!!,
            view.findViewById(R.id.webPageButton)!!,
        )
    }
}
