/*
 * Binds a chat message shown as a web-page card, with an image, title, body and button inside one
 * content block. The constructor inflates the layout and sets margins once, from compact mode or
 * from the adapter type. bindContent then runs for each item. It fills the text, picks which image
 * corners are rounded from the text present, loads the image through Glide, and attaches a
 * ChatMessageClickListener whose mode depends on the detail text. Both click branches set the line
 * limits, so a recycled holder does not keep the previous item's limits.
 */
package app.chat.holder

import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.View
import androidx.fragment.app.FragmentManager
import adapter.MessageAdapterType
import com.bumptech.glide.load.resource.bitmap.FitCenter as FitTransformation
import content.ChatMessageContent
import content.ChatItem
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.c_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import databinding.ItemChatWebPageBinding
import com.bumptech.glide.signature.ObjectKey as ImageSignatureKey
import imagecorner.CornerType as Corner
import com.bumptech.glide.load.MultiTransformation as MultipleTransformation
import util.RoundedCornersTransform as CornerRoundingTransformation

class ChatWebPageViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup, internal val chatFragment: ChatFragment,
                            val compact: Boolean,
                            val messageAdapterType: MessageAdapterType,
                            val fragmentManager: FragmentManager) : ChatMessageViewHolder(inflater.inflate(R.layout.item_chat_web_page, parent, false)) {

    lateinit var binding: ItemChatWebPageBinding
        private set

    init {
        bindViews(itemView)
    }

    private fun bindViews(view: View) {
        binding = ItemChatWebPageBinding.bind(view)
        // Compact cards use the carousel side margins and drop the bottom margin; the changed
        // params must be assigned back to take effect.
        if (compact) {
            val layoutParams = binding.webPageContent.layoutParams as MarginLayoutParams
            layoutParams.leftMargin = itemCarouselContentHorizontalMargin
            layoutParams.rightMargin = itemCarouselContentHorizontalMargin
            layoutParams.bottomMargin = 0
            binding.webPageContent.layoutParams = layoutParams
        } else {
            applyChatRightMargin(messageAdapterType, binding.webPageContent)
        }
    }

    override fun bindContent(position: Int, item: ChatItem, hasTapped: Boolean, compressedView: Boolean) {
        val messageContent = item as ChatMessageContent
        // Every branch of the when below overwrites this, so TOP here is only an initial value.
        var corners = Corner.TOP
        with(binding) {
            val linearLayout = this.webPageContent
            val openButton = this.webPageButton
            val topSpace = this.webPageImageSpacer
            val imageView = this.webPageImage
            val bodyText = this.webPageBody
            val titleView = this.webPageTitle
            val chatMessage = messageContent.chatMessage
            applyBackgroundAndTextColors(linearLayout, bodyText, chatMessage)
            // The spacer is only needed when there is any text below the image
            if (!b_2.g(chatMessage.title) && !b_2.g(chatMessage.body)
                    && !b_2.g(chatMessage.buttonText) && !b_2.g(chatMessage.detailText)) {
                c_2.e(topSpace)
            } else {
                c_2.i(topSpace)
            }
            c_2.f(titleView, chatMessage.title)
            c_2.f(bodyText, chatMessage.body)
            c_2.f(openButton, chatMessage.buttonText)

            // The image is rounded only on top when text follows it. For example, a message with a
            // title but no body or button still gets TOP, while one with no body, button or title
            // gets ALL corners and the fully rounded background.
            when {
                !chatMessage.body.isNullOrEmpty() -> {
                    imageView.setBackgroundResource(R.drawable.close_item_widget_top_rounded)
                    corners = Corner.TOP
                }
                !chatMessage.buttonText.isNullOrEmpty() -> {
                    imageView.setBackgroundResource(R.drawable.close_item_widget_top_rounded)
                    corners = Corner.TOP
                }
                !chatMessage.title.isNullOrEmpty() -> {
                    imageView.setBackgroundResource(R.drawable.close_item_widget_top_rounded)
                    corners = Corner.TOP
                }
                else -> {
                    imageView.setBackgroundResource(R.drawable.close_item_widget)
                    corners = Corner.ALL
                }
            }
            applyImageHeight(imageView, linearLayout, chatMessage, messageAdapterType == MessageAdapterType.CHAT, compact)

            val holder = this@ChatWebPageViewHolder
            val context = holder.itemView.context
            val meta = messageContent.messageImageMeta
            if (context != null && meta != null) {
                Glide.with(context)
                        .load(meta.url)
                        .signature(ImageSignatureKey(meta.width))
                        .priority(Priority.NORMAL)
                        .transform(MultipleTransformation(FitTransformation(), CornerRoundingTransformation(chatMessageImageCornerRadius, corners)))
                        .into(imageView)
            }
            if (b_2.g(chatMessage.detailText)) {
                // This runs after the button text set earlier and replaces it with the read-more
                // label.
                c_2.f(openButton, holder.itemView.resources.getString(R.string.web_button_read_more))
                holder.itemView.setOnClickListener(ChatMessageClickListener(chatMessage, this@ChatWebPageViewHolder))
                // In this mode, where a tap opens the details dialog, the title and body are
                // clamped with an ellipsis.
                bodyText.maxLines = 3
                bodyText.ellipsize = TextUtils.TruncateAt.END
                titleView.maxLines = 2
                titleView.ellipsize = TextUtils.TruncateAt.END
            } else {
                holder.itemView.setOnClickListener(ChatMessageClickListener(holder, chatMessage))
                // The limits are reset to unlimited because a recycled holder may still carry the
                // limits set by the other branch.
                bodyText.maxLines = Integer.MAX_VALUE
                titleView.maxLines = Integer.MAX_VALUE
            }

            // Only full-size cards in the chat list get the shared chat-message binding.
            if (messageAdapterType == MessageAdapterType.CHAT && !compact) {
                holder.bindChatMessage(holder.itemView, this.webPageContent, messageContent)
            }
        }
        // The bottom margin depends on the adapter type and on whether the item has been tapped.
        applyInfoBottomMargin(binding.webPageContent, messageAdapterType, hasTapped)
    }
}
