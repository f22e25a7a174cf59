/*
 * Shows a chat message as an embedded WebView sized to fit the message. The constructor reads a
 * default height from the dimension resources and applies the chat right margin. bindContent
 * enables JavaScript and installs the WebViewClientImpl and WidgetTouchListener. It then loads the
 * message URL, or else the body as HTML, and gives the container and the WebView the same height,
 * chosen from the message's width and height.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.MessageAdapterType
import content.ChatItem
import content.ChatMessageContent
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.utils.LogForCrashlyticsException
import databinding.ItemChatWebWidgetBinding
import touch.WidgetTouchListener
import app.chat.ui.WebViewClientImpl

class ChatWebWidgetViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup,
                              internal val chatFragment: ChatFragment,
                              val messageAdapterType: MessageAdapterType) :
        ChatMessageViewHolder(inflater.inflate(R.layout.item_chat_web_widget, parent, false)) {

    var imageHeight: Int = 0
        private set
    lateinit var binding: ItemChatWebWidgetBinding
        private set

    init {
        bindViews(itemView)
    }

    private fun bindViews(view: View) {
        binding = ItemChatWebWidgetBinding.bind(view)
        // getDimension returns pixels as a float, and toInt truncates it; this becomes the
        // fallback height when the message gives no usable size.
        imageHeight = view.resources.getDimension(R.dimen.chat_message_image_height).toInt()
        applyChatRightMargin(messageAdapterType, binding.webWidgetContent)
    }

    override fun bindContent(position: Int, item: ChatItem, hasTapped: Boolean, compressedView: Boolean) {
        val messageContent = item as ChatMessageContent
        val webWidget = binding.webView
        val container = binding.webWidgetContent
        webWidget.settings.javaScriptEnabled = true
        webWidget.webViewClient = WebViewClientImpl(2, this@ChatWebWidgetViewHolder)
        val chatMessage = messageContent.chatMessage
        val fullUrl = chatMessage.url
        val fullBody = chatMessage.body
        // A non-empty URL wins over the body, and an empty URL falls through to the body.
        if (fullUrl != null && fullUrl.isNotEmpty()) {
            webWidget.loadUrl(fullUrl)
        } else if (fullBody != null) {
            webWidget.loadData(fullBody, "text/html", null)
        } else {
            // With neither a URL nor a body, nothing is loaded into the WebView and only this
            // exception object is created.
            LogForCrashlyticsException("No url and no body to load", null)
        }
        webWidget.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webWidget.setOnTouchListener(WidgetTouchListener(1, this@ChatWebWidgetViewHolder))

        val width = chatMessage.width
        val height = chatMessage.height

        val containerParams = container.layoutParams
        val widgetParams = webWidget.layoutParams

        when {
            width == 0 && height > 0 -> {
                containerParams.height = c_2.b(itemView.context, height)
                widgetParams.height = c_2.b(itemView.context, height)
            }
            // Keeps the message's aspect ratio across the available width. For example, a 1080 px
            // screen minus 96 px of margins leaves 984, and width 16 with height 9 gives 984 * 9 /
            // 16 = 553 after integer division. Multiplying first keeps the fraction from being
            // dropped early.
            width > 0 && height > 0 -> {
                val screenWidth = itemView.context.resources.displayMetrics.widthPixels
                val horizontalMargin = if (messageAdapterType == MessageAdapterType.INFO) itemContentMarginStart + itemContentInfoMarginEnd else itemContentMarginStart + itemContentChatMarginEnd
                val widgetWidth = screenWidth - horizontalMargin
                widgetParams.height = widgetWidth * height / width
                containerParams.height = widgetParams.height
            }
            else ->  {
                widgetParams.height = imageHeight
                containerParams.height = imageHeight
            }
        }
        // Reassigning the params is what makes the views apply the new heights.
        container.layoutParams = containerParams
        webWidget.layoutParams = widgetParams

        if (messageAdapterType == MessageAdapterType.CHAT) {
            bindChatMessage(itemView, container, messageContent)
        }
        applyInfoBottomMargin(container, messageAdapterType, hasTapped)
    }
}
