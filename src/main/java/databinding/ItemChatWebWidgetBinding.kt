package databinding

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * View binding of item_chat_web_widget.xml (a web widget in the chat, app.chat.holder.
 * ChatWebWidgetViewHolder): the widget's card and the web view it runs in.
 */
class ItemChatWebWidgetBinding(
    private val rootView: RelativeLayout,
    val webWidgetContent: FrameLayout,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemChatWebWidgetBinding = ItemChatWebWidgetBinding(
            view as RelativeLayout,
            view.findViewById(R.id.webWidgetContent)!!,
            view.findViewById(R.id.webView)!!,
        )
    }
}
