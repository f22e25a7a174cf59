/*
 * Chat list view holder for a single shop product card. The init block looks up each required
 * child view and fails with the view's resource name if one is missing. It then stores the views
 * in a binding and sets the content margins once. bindContent fills the name, formatted price and
 * a Glide-loaded image from a ChatMessageContent. It also installs a click listener that opens the
 * message detail only for enabled cards, and shows either the chevron or the disabled tint. The
 * hasMargin flag picks carousel margins instead of chat margins and also skips bindChatMessage.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.databinding.ChatCardBinding as StatsBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import chatcontent.ChatItem
import chatcontent.ChatMessageContent
import com.bumptech.glide.Priority
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import imagecorner.CornerType
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import com.bumptech.glide.load.MultiTransformation as CombinedTransformation
import app.chat.type.MessageAdapterType
import app.ui.PriceFormatter
import util.RoundedCornersTransform
import viewlookup.ViewLookup

/**
 * fragmentManager is kept so the click listener can open the message detail fragment through it.
 */
class ShopProductViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    val messageAdapterType: MessageAdapterType,
    val hasMargin: Boolean,
    val fragmentManager: FragmentManager,
) : ChatMessageViewHolder(
    inflater.inflate(
        R.layout.item_chat_shop_product, parent, false
    )
) {

    val binding: StatsBinding

    init {
        val view = itemView

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The sender and time views are only checked for presence; they are not kept in the
        // binding.
        ViewLookup.findChildView(R.id.chatSenderAndTime, view) as ChatAvatarAndTimeView?
            ?: missingView(R.id.chatSenderAndTime)
        ViewLookup.findChildView(R.id.itemChatMessageSender, view) as TextView?
            ?: missingView(R.id.itemChatMessageSender)
        val chevron = ViewLookup.findChildView(R.id.shopProductChevron, view) as ImageView?
            ?: missingView(R.id.shopProductChevron)
        val content = ViewLookup.findChildView(R.id.shopProductContent, view) as ConstraintLayout?
            ?: missingView(R.id.shopProductContent)
        val disabledTint = ViewLookup.findChildView(R.id.shopProductDisabledTint, view)
            ?: missingView(R.id.shopProductDisabledTint)
        val image = ViewLookup.findChildView(R.id.shopProductImage, view) as ImageView?
            ?: missingView(R.id.shopProductImage)
        val root = view as RelativeLayout
        val name = ViewLookup.findChildView(R.id.shopProductName, view) as TextView?
            ?: missingView(R.id.shopProductName)
        val price = ViewLookup.findChildView(R.id.shopProductPrice, view) as TextView?
            ?: missingView(R.id.shopProductPrice)
        // bindContent reads these back by cast (actionView as ConstraintLayout, headerView as
        // ImageView, footerView as TextView). The order here must match those reads.
        binding = StatsBinding(root, chevron, content, disabledTint, image, name, price)

        // With hasMargin, equal left and right carousel margins and a zero bottom margin are
        // written directly, so 16 px gives 16 left, 16 right and 0 bottom. Otherwise the chat
        // right-margin helper decides.
        if (hasMargin) {
            with(content.layoutParams as ViewGroup.MarginLayoutParams) {
                leftMargin = itemCarouselContentHorizontalMargin
                rightMargin = leftMargin
                bottomMargin = 0
                content.layoutParams = this
            }
        } else {
            applyChatRightMargin(messageAdapterType, content)
        }
    }

    override fun bindContent(
        itemCount: Int,
        item: ChatItem,
        showMargin: Boolean,
        isDisabled: Boolean,
    ) {
        // A smart cast: after this line item is used as ChatMessageContent, and any other ChatItem
        // throws ClassCastException.
        item as ChatMessageContent

        val container = binding.actionView as ConstraintLayout
        val productDisabledTint = binding.overlayView
        val productChevron = binding.headerView as ImageView
        val productImage = binding.imageView
        val productName = binding.labelView
        applyBackgroundAndTextColors(container, productName, item.chatMessage)

        val product = item.shopProduct?.toShopProduct()

        // If shopProduct is null or converts to null, every product field is skipped and only the
        // other helper is called on the container.
        if (product != null) {
            com.bumptech.glide.c_2.i(container)
            com.bumptech.glide.c_2.f(productName, product.name)
            com.bumptech.glide.c_2.f(
                binding.footerView as TextView,
                PriceFormatter.formatPrice(product.price, product.currency)
            )

            // In image height only the CHAT adapter type counts as showing the chevron.
            val showChevron = messageAdapterType == MessageAdapterType.CHAT
            applyImageHeight(
                productImage, container,
                item.chatMessage,
                showChevron,
                hasMargin
            )

            val context = itemView.context
            val image = item.image
            val priority = Priority.NORMAL
            val cornerType = CornerType.TOP
            // Same cache signature and crop-then-round transform as the purchased-item card, but
            // here only the top corners are rounded. Without a context or image the view is
            // cleared, so a recycled card does not keep the previous product's picture.
            if (context != null && image != null) {
                com.bumptech.glide.Glide.with(context).load(image.url)
                    .signature(SignatureKey(image.signature))
                    .priority(priority)
                    .transform(
                        CombinedTransformation(
                            CenterCropTransformation(),
                            RoundedCornersTransform(chatMessageImageCornerRadius, cornerType)
                        )
                    )
                    .into(productImage)
            } else {
                com.bumptech.glide.Glide.with(productImage).clear(productImage)
                productImage.setImageDrawable(null)
            }
            // Rebuilt on every bind with the current item and disabled state. MessageClickListener
            // uses that state to block the detail view.
            itemView.setOnClickListener(
                MessageClickListener(
                    0,
                    item,
                    this,
                    isDisabled
                )
            )

            // The chevron and the tint are always opposite: an enabled card shows the chevron, a
            // disabled one shows the tint.
            if (isDisabled) {
                productChevron.visibility = View.GONE
                productDisabledTint.visibility = View.VISIBLE
            } else {
                productChevron.visibility = View.VISIBLE
                productDisabledTint.visibility = View.GONE
            }
        } else {
            com.bumptech.glide.c_2.e(container)
        }

        // Sender and time are bound only in the chat list, not in the carousel layout, and this
        // runs whether or not a product was found.
        if (messageAdapterType == MessageAdapterType.CHAT && !hasMargin) {
            bindChatMessage(itemView, container, item)
        }
        // The bottom margin is applied on every bind, with or without a product.
        applyInfoBottomMargin(container, messageAdapterType, showMargin)
    }
}
