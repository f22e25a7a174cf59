/*
 * Chat list view holder that draws one of two things, chosen by the constructor that built it: a
 * purchased-item card or a swipeable pager of tickets. Each constructor inflates its own layout
 * and records the variant in viewType. It also stores in extra what that variant carries, either a
 * default button label or the remote config, and wraps the inflated views in a binding object.
 * bindContent branches on viewType, casts the shared binding back to the class that constructor
 * created, and fills it from a ChatMessageContent item. Helpers such as
 * applyBackgroundAndTextColors and applyInfoBottomMargin handle colors and margins.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.databinding.LoaderItemBinding
import app.databinding.ChatCardBinding as StatsBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import chatcontent.ChatItem
import chatcontent.ChatMessageContent
import com.bumptech.glide.Priority
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.view.WrapContentViewPager
import config.RemoteConfig
import imagecorner.CornerType
import com.bumptech.glide.signature.ObjectKey as SignatureKey
import com.bumptech.glide.load.MultiTransformation as CombinedTransformation
import binding.LayoutBinding
import app.chat.type.MessageAdapterType
import pagercallbacks.TicketClickCallback
import sorting.ItemComparator
import ticketowner.TicketOwnerResolver
import ticketpager.TicketPagerAdapter
import app.ticket.TicketItemViewData
import util.RoundedCornersTransform
import viewlookup.ViewLookup

class CollectionViewHolder : ChatMessageViewHolder {

    // 0: purchased item collection, 1: ticket collection
    val viewType: Int
    internal val chatFragment: ChatFragment

    // Remote config for the ticket collection, "buy more" button text for purchased items
    val extra: Any
    /**
     * Passed to the right-margin and bottom-margin helpers, so it affects spacing in both
     * variants.
     */
    val messageAdapterType: MessageAdapterType
    /**
     * A LoaderItemBinding for the ticket variant and a StatsBinding for the purchased-item
     * variant. bindContent casts it according to viewType, so the binding class and viewType must
     * always be set together.
     */
    val binding: LayoutBinding

    internal constructor(
        inflater: LayoutInflater,
        group: ViewGroup,
        chatFragment: ChatFragment,
        remoteConfig: RemoteConfig,
        messageAdapterType: MessageAdapterType,
    ) : super(inflater.inflate(R.layout.item_chat_ticket_collection, group, false)) {
        // Value 1 sends bindContent to the ticket branch, which casts binding to
        // LoaderItemBinding.
        viewType = 1
        this.chatFragment = chatFragment
        extra = remoteConfig
        this.messageAdapterType = messageAdapterType
        // The ticket layout's root must itself be a WrapContentViewPager, or this cast throws
        // ClassCastException. bindContent later reads the pager back as rootView1.
        val viewPager = itemView as WrapContentViewPager
        binding = LoaderItemBinding(9, viewPager, viewPager)
    }

    internal constructor(
        inflater: LayoutInflater,
        group: ViewGroup,
        chatFragment: ChatFragment,
        messageAdapterType: MessageAdapterType,
    ) : super(inflater.inflate(R.layout.item_chat_purchased_item_collection, group, false)) {
        // Value 0 sends bindContent to the purchased-item branch, which casts extra to String for
        // the button fallback.
        viewType = 0
        this.chatFragment = chatFragment
        this.messageAdapterType = messageAdapterType
        // Resolved once per holder, so every bind can reuse it when a message has no button text
        // of its own.
        val buttonText =
            resources.getString(R.string.chat_purchased_item_collection_buy_more_button)
        extra = buttonText
        val view = itemView

        // Each required child is looked up by id. A missing one fails construction immediately,
        // with the resource name in the message, instead of failing later during a bind.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bottomContent = ViewLookup.findChildView(R.id.purchasedItemCollectionBottomContent, view) as FrameLayout?
            ?: missingView(R.id.purchasedItemCollectionBottomContent)
        val button = ViewLookup.findChildView(R.id.purchasedItemCollectionButton, view) as AppCompatButton?
            ?: missingView(R.id.purchasedItemCollectionButton)
        val content = ViewLookup.findChildView(R.id.purchasedItemCollectionContent, view) as LinearLayout?
            ?: missingView(R.id.purchasedItemCollectionContent)
        val image = ViewLookup.findChildView(R.id.purchasedItemCollectionImage, view) as ImageView?
            ?: missingView(R.id.purchasedItemCollectionImage)
        val message = ViewLookup.findChildView(R.id.purchasedItemCollectionMessage, view) as TextView?
            ?: missingView(R.id.purchasedItemCollectionMessage)
        // The layout root itself becomes the binding root, so it must be a RelativeLayout.
        val root = view as RelativeLayout
        val topContent = ViewLookup.findChildView(R.id.purchasedItemCollectionTopContent, view) as LinearLayout?
            ?: missingView(R.id.purchasedItemCollectionTopContent)
        // bindContent reads these views back by cast (contentView, footerView, actionView,
        // headerView, labelView, imageView). The order given here must match the types those reads
        // expect.
        binding = StatsBinding(root, bottomContent, button, content, image, message, topContent)
        // The chat right margin is set once here and depends on the adapter type. The ticket
        // constructor does not call this.
        applyChatRightMargin(messageAdapterType, content)
    }

    /**
     * In both branches, item must be a ChatMessageContent; any other ChatItem throws
     * ClassCastException at the cast.
     */
    override fun bindContent(
        itemCount: Int,
        item: ChatItem,
        showMargin: Boolean,
        isDisabled: Boolean,
    ) {
        if (viewType == 0) { // Purchased item collection
            val messageContent = item as ChatMessageContent
            val binding = binding as StatsBinding
            val content = binding.contentView as LinearLayout
            val bottomContent = binding.footerView as FrameLayout
            val button = binding.actionView as AppCompatButton
            val message = binding.labelView
            val chatMessage = messageContent.chatMessage
            applyBackgroundAndTextColors(content, message, chatMessage)
            // The header tap below and the button tap further down use the same listener class
            // with 0 and 1, so that int is what tells the two taps apart.
            message.text = chatMessage.text
            (binding.headerView as LinearLayout).setOnClickListener(
                PurchasedItemClickListener(this, messageContent, 0)
            )

            val buttonUrl = chatMessage.buttonUrl
            val cornerType: CornerType
            // A buttonUrl of length at least one picks TOP_LEFT corners for the image and wires
            // the button. A null or zero-length URL picks LEFT corners and sets no button listener
            // on this bind.
            if (buttonUrl != null && buttonUrl.length > 0) {
                cornerType = CornerType.TOP_LEFT
                com.bumptech.glide.c_2.i(bottomContent)
                val buttonText = chatMessage.buttonText
                // Message-specific text wins. Otherwise the label resolved in the constructor is
                // used, which requires this holder to be the purchased-item variant.
                if (buttonText != null) {
                    button.text = buttonText
                } else {
                    button.text = extra as String
                }
                button.setOnClickListener(PurchasedItemClickListener(this, messageContent, 1))
            } else {
                cornerType = CornerType.LEFT
                com.bumptech.glide.c_2.e(bottomContent)
            }

            val imageView = binding.imageView
            val image = messageContent.image
            val priority = Priority.NORMAL
            val context = this.context
            // Without a context or an image the view is cleared, so a recycled view does not keep
            // the picture it last showed.
            if (context != null && image != null) {
                // The signature key makes Glide treat a changed image.signature as a new cache
                // entry even when the URL is unchanged. Center crop runs before the rounded
                // corners, so the corners are cut from the cropped bitmap.
                com.bumptech.glide.Glide.with(context).load(image.url)
                    .signature(SignatureKey(image.signature))
                    .priority(priority)
                    .transform(
                        CombinedTransformation(
                            CenterCropTransformation(),
                            RoundedCornersTransform(chatMessageImageCornerRadius, cornerType)
                        )
                    )
                    .into(imageView)
            } else {
                com.bumptech.glide.Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
            // Bottom margin follows showMargin and the adapter type; the ticket branch ends with
            // the same call on the pager.
            applyInfoBottomMargin(content, messageAdapterType, showMargin)
        } else { // Ticket collection
            val messageContent = item as ChatMessageContent
            val collection = messageContent.ticketCollection
            val binding = binding as LoaderItemBinding

            val viewPager = binding.rootView1 as WrapContentViewPager
            // The adapter is created only on the first bind of this view. Later binds reuse it, so
            // a recycled holder keeps its adapter and only its tickets and click callback are
            // replaced.
            var pagerAdapter = viewPager.adapter as? TicketPagerAdapter
            if (pagerAdapter == null) {
                pagerAdapter = TicketPagerAdapter(
                    itemView.resources.getColor(
                        R.color.textOnboardingText,
                        itemView.context.theme
                    ),
                    false
                )
                viewPager.adapter = pagerAdapter
            }
            // Page margin and initial height are applied on every bind, even when the adapter is
            // reused.
            viewPager.setPageMargin(
                itemView.resources.getDimensionPixelOffset(R.dimen.ticket_pager_margin)
            )
            viewPager.setInitialHeight(resources.getDimensionPixelSize(R.dimen.ticket_view_init_height))

            // Each ticket's owner is resolved from the message's owner info and the ticket's
            // receiver. The localized "you" string is handed to the resolver.
            val ownerInfo = messageContent.ownerInfo
            val youString = itemView.context.getString(R.string.you)
            // A null collection or a null ticket list yields null here, which becomes an empty
            // list below. Otherwise the tickets are mapped and then sorted, so pager order can
            // differ from the source list.
            val tickets = collection?.tickets?.map { participantTicket ->
                val owner = TicketOwnerResolver.resolve(ownerInfo, participantTicket.details().receiver, youString)
                TicketItemViewData(participantTicket, null, null, owner)
            }?.sortedWith(ItemComparator(3))
            pagerAdapter.tickets = tickets ?: emptyList()
            pagerAdapter.f()
            // Replaced on every bind, so a tap always reports the message currently bound rather
            // than an earlier one.
            pagerAdapter.onTicketClick = TicketClickCallback(4, this, messageContent)

            // Jump back to the first ticket without animation
            if (collection != null) {
                val ticketList = collection.tickets
                // The reset runs only when there is at least one ticket. With an empty or missing
                // list the current item is left as it was.
                if (ticketList != null && !ticketList.isEmpty()) {
                    viewPager.setCurrentItem(0, false)
                }
            }

            // Same bottom-margin rule as the purchased-item branch, applied to the pager itself.
            applyInfoBottomMargin(viewPager, messageAdapterType, showMargin)
        }
    }
}
