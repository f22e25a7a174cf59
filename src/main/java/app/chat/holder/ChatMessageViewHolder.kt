/*
 * Shared base for chat-list view holders: it reads its dimension and colour resources once, when
 * the holder is built, and offers helpers that subclasses call while binding an item. The helpers
 * set margins by adapter type, size an image view from the message's stored image width and height
 * against the screen width, tint a SHOW-origin bubble and its text from hex strings, and fill in
 * the sender name, timestamp and avatar. Layout changes are made in place on the view's
 * MarginLayoutParams and then assigned back, so the view lays itself out again. A view tag records
 * the last background colour applied, so a rebind with the same colour leaves the drawable alone.
 * bindContent and reset are empty hooks for subclasses to override.
 */
package app.chat.holder

import adapter.MessageAdapterType
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import base.BaseViewHolder
import com.bumptech.glide.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import content.ChatItem
import content.ChatMessageContent
import de.hdodenhof.circleimageview.CircleImageView
import app.types.MessageOrigin
import app.types.MessageType
import metrics.DensityUtils
import app.model.ChatMessage
import names.initialsOf
import app.text.RegionMatcher
import transform.RoundedCornersTransform
import app.ui.DateFormats
import app.ui.TestLabDetector
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * All fields below are resolved from the item view's Resources and Context at construction, so
 * they hold pixel sizes and ARGB ints for that view's configuration.
 */
abstract class ChatMessageViewHolder(view: View) : BaseViewHolder(view) {
    val resources: Resources = view.resources
    val context: Context = view.context
    val infoItemCornerRadius = resources.getDimensionPixelSize(R.dimen.info_item_corner_radius)
    val chatMessageBackgroundColor = context.getColor(R.color.chatMessageBackground)
    val chatMessageTextColor = context.getColor(R.color.chatMessageText)
    val chatMessageTextSize = resources.getDimension(R.dimen.chat_message_text_size)
    val chatMessageChatTextSize = resources.getDimension(R.dimen.chat_message_chat_text_size)
    val chatMessageImageCornerRadius = resources.getDimensionPixelSize(R.dimen.chat_message_image_corner_radius)

    init {
        // read but not stored
        resources.getDimensionPixelSize(R.dimen.chat_message_show_margin_sides)
        DensityUtils.toRoundedInt(resources.getDimension(R.dimen.chat_message_hairline).times(2))
    }

    val chatMessageImageHeight = resources.getDimensionPixelSize(R.dimen.chat_message_image_height)
    /**
     * One tenth of the image corner radius, converted from a float to an Int pixel count by
     * DensityUtils.toRoundedInt.
     */
    val chatMessageImageInset = DensityUtils.toRoundedInt(resources.getDimension(R.dimen.chat_message_image_corner_radius).times(0.1f))
    val chatMessageImageMarginBottomWithoutText = resources.getDimensionPixelSize(R.dimen.chat_message_image_margin_bottom_without_text)
    val chatMessageImageMarginBottomWithText = resources.getDimensionPixelSize(R.dimen.chat_message_image_margin_bottom_with_text)
    val chatMessageMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_margin_top)
    val chatMessageContentMarginBottomWithText = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom_with_text)
    val chatMessageNoMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_no_margin_top)
    val chatMessageFirstMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_first_margin_top)
    val itemContentMarginStart = resources.getDimensionPixelSize(R.dimen.item_content_margin_start)
    val itemContentInfoMarginEnd = resources.getDimensionPixelSize(R.dimen.item_content_info_margin_end)
    val itemContentChatMarginEnd = resources.getDimensionPixelSize(R.dimen.item_content_chat_margin_end)
    /**
     * Twice the hairline dimension; applyImageHeight subtracts it from the screen width along with
     * the margins.
     */
    val messageImageViewOffset = DensityUtils.toRoundedInt(resources.getDimension(R.dimen.chat_message_hairline).times(2))
    val itemContentImageHeight = resources.getDimensionPixelSize(R.dimen.item_content_image_height)
    val itemCarouselHorizontalMargin = resources.getDimensionPixelSize(R.dimen.item_carousel_horizontal_margin)
    val itemCarouselContentHorizontalMargin = resources.getDimensionPixelSize(R.dimen.item_carousel_content_horizontal_margin)
    val backgroundColor = context.getColor(R.color.background)
    /**
     * Reads the same colour resource as chatMessageBackgroundColor, so both fields hold the same
     * value.
     */
    val chatMessageBackgroundFallbackColor = context.getColor(R.color.chatMessageBackground)

    val chatMessageContentMarginTop = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_top)

    val chatMessageContentMarginTopWithSender = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_top_with_sender)

    val chatMessageContentMarginBottom = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom)

    val chatMessageContentMarginBottomWithAvatar = resources.getDimensionPixelSize(R.dimen.chat_message_content_margin_bottom_with_avatar)

    val chatMessageTimeMarginLeft = resources.getDimensionPixelSize(R.dimen.chat_message_time_margin_left)

    val chatMessageTimeMarginLeftWithAvatar = resources.getDimensionPixelSize(R.dimen.chat_message_time_margin_left_with_avatar)

    val itemContentMarginBottom = resources.getDimensionPixelSize(R.dimen.item_content_margin_bottom)

    val itemContentLastItemMarginBottom = resources.getDimensionPixelSize(R.dimen.item_content_last_item_margin_bottom)

    /**
     * Only CHAT adapters get a fixed right margin; for other types the layout params are left
     * untouched.
     */
    fun applyChatRightMargin(adapterType: MessageAdapterType, group: ViewGroup) {
        if (adapterType == MessageAdapterType.CHAT) {
            (group.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = itemContentChatMarginEnd
            // Assigning the params back through the setter makes the view request a new layout,
            // which an in-place field change alone does not do.
            group.layoutParams = group.layoutParams
        }
    }

    /**
     * Scales the image height to the usable width while keeping the image's aspect ratio. The
     * usable width is the screen width minus the sender extra, the parent's side margins and the
     * hairline offset. Example: with a 1080 px screen, 120 px deducted and an 800x600 image, the
     * usable width is 960 and the height is 960*600/800 = 720 px, with integer division truncating
     * any fraction.
     */
    fun applyImageHeight(imageView: ImageView, chatMessageViewGroup: ViewGroup, message: ChatMessage, isChatItemView: Boolean, isSender: Boolean) {
        val margin = itemCarouselHorizontalMargin
        var extraMarginAsWholePage = 0
        // Only senders get an extra deduction: the chat margin plus the carousel margin minus the
        // carousel content margin inside a chat item view, or twice the carousel margin otherwise.
        // Every other case stays at zero.
        extraMarginAsWholePage = when {
            isSender && isChatItemView -> (itemContentChatMarginEnd + margin - itemCarouselContentHorizontalMargin)
            isSender && !isChatItemView -> margin * 2
            else -> extraMarginAsWholePage
        }
        val layoutParams = chatMessageViewGroup.layoutParams
        // Uses the group's actual left and right margins when it has MarginLayoutParams; otherwise
        // it falls back to the start and info-end content margins.
        val parentMarginSide = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.leftMargin + layoutParams.rightMargin else itemContentMarginStart + itemContentInfoMarginEnd
        val imageViewOffset = messageImageViewOffset
        val extraAndPadding = extraMarginAsWholePage + parentMarginSide + imageViewOffset
        val context = itemView.context
        val imageHeight = message.imageHeight
        val imageWidth = message.imageWidth
        // A missing or non-positive image width or height, or no width left after deductions,
        // yields null, and the fixed itemContentImageHeight is used instead.
        val scaledImageHeight = if (imageHeight > 0 && imageWidth > 0) {
            val displayWidth: Int = context.resources.displayMetrics.widthPixels - extraAndPadding
            if (displayWidth > 0) displayWidth * imageHeight / imageWidth else null
        } else null
        if (scaledImageHeight != null) {
            imageView.layoutParams.height = scaledImageHeight
        } else {
            imageView.layoutParams.height = itemContentImageHeight
        }
    }

    open fun reset() {
    }

    /**
     * Only INFO adapters are changed: the last item gets its own larger-or-different bottom
     * margin, and every other item gets the regular one.
     */
    fun applyInfoBottomMargin(viewContent: ViewGroup, messageAdapterType: MessageAdapterType, isLastItem: Boolean) {
        if (messageAdapterType == MessageAdapterType.INFO) {
            val marginLayoutParams = viewContent.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin =
                if (isLastItem) {
                    itemContentLastItemMarginBottom
                } else itemContentMarginBottom
            viewContent.layoutParams = marginLayoutParams
        }
    }

    /**
     * Colours are applied only to SHOW-origin messages; other origins keep whatever colours the
     * layout or an earlier bind left.
     */
    fun applyBackgroundAndTextColors(chatMessageViewGroup: ViewGroup, messageView: TextView, message: ChatMessage) {
        val textColorHex = message.textColor
        val backgroundColorHex = message.backgroundColor
        if (message.origin == MessageOrigin.SHOW) {
            var backgroundColorAsInt: Int? = null
            var textColor: Int? = null
            // A null or empty background hex picks between the plain background colour and the
            // bubble fallback colour, based on the message type's ordinal.
            if (backgroundColorHex == null || backgroundColorHex.isEmpty()) {
                // these message types use the plain background colour
                val ordinal = message.type().ordinal
                val backgroundNullOrUnknown = ordinal == 6 || ordinal == 8 || ordinal == 10
                backgroundColorAsInt =
                    if (backgroundNullOrUnknown) backgroundColor else chatMessageBackgroundFallbackColor
            } else if (backgroundColorHex.isNotEmpty()) {
                // The hex is prefixed with "#" before parsing. An unparsable value leaves the
                // background null, so the bubble keeps its current colour.
                backgroundColorAsInt = try {
                    Color.parseColor("#$backgroundColorHex")
                } catch (exception: Exception) {
                    TestLabDetector.status
                    null
                }
            }
            // A null or empty text hex means the default chat text colour. An unparsable hex gives
            // null and leaves the text colour unchanged.
            if (textColorHex == null || textColorHex.isEmpty()) textColor = chatMessageTextColor else if (textColorHex.isNotEmpty()) {
                textColor = try {
                    Color.parseColor("#$textColorHex")
                } catch (exception: Exception) {
                    TestLabDetector.status
                    null
                }
            }
            // The tag holds the last colour written to this bubble, so rebinding a recycled view
            // with the same colour skips the drawable work.
            if (backgroundColorAsInt != null && chatMessageViewGroup.getTag(R.id.VIEW_TAG_BACKGROUND_COLOR) != backgroundColorAsInt) {
                try {
                    // The bubble background must be a LayerDrawable whose layer with id
                    // android.R.id.background is a GradientDrawable. Both drawables are mutated
                    // first so the colour change does not reach other views that share the same
                    // drawable state. A background of any other shape throws and is caught.
                    val layerDrawable = (chatMessageViewGroup.background as LayerDrawable).mutate() as LayerDrawable
                    val gradientDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background) as GradientDrawable
                    (gradientDrawable.mutate() as GradientDrawable).setColor(backgroundColorAsInt)
                } catch (exception: RuntimeException) {
                    TestLabDetector.status
                }
                chatMessageViewGroup.setTag(R.id.VIEW_TAG_BACKGROUND_COLOR, backgroundColorAsInt)
            }
            if (textColor != null && chatMessageViewGroup.getTag(R.id.VIEW_TAG_TEXT_COLOR) != textColor) {
                messageView.setTextColor(textColor)
                messageView.setTag(R.id.VIEW_TAG_TEXT_COLOR, textColor)
            }
        }
    }

    open fun bindContent(position: Int, messageContent: ChatItem, isFirst: Boolean, isLast: Boolean) {
    }

    /**
     * Fills the shared header and footer of a message bubble: the sender name and top margin for
     * grouped items, then the timestamp, avatar and bottom margin. All margin edits go to one
     * MarginLayoutParams, which is written back once at the end.
     */
    fun bindChatMessage(chatMessageView: View, contentView: ViewGroup, chatMessageContent: ChatMessageContent) {
        val message = chatMessageContent.message
        val marginLayoutParams = contentView.layoutParams as ViewGroup.MarginLayoutParams
        val senderNameView: TextView = chatMessageView.findViewById<TextView>(R.id.itemChatMessageSender)!!

        // Sender name handling applies only to grouped content; non-grouped items keep their
        // existing top margin and sender view state.
        if (chatMessageContent.isGrouped()) {
            val userInfo = chatMessageContent.userInfo
            val name = userInfo?.name
            // The name is shown only when showSender is set and the user info has a name.
            // Otherwise the view is hidden and the smaller top margin is used.
            if (chatMessageContent.showSender && name != null) {
                AppUtils.show2(senderNameView)
                senderNameView.text = name
                marginLayoutParams.topMargin = chatMessageContentMarginTopWithSender
            } else {
                AppUtils.hide(senderNameView)
                marginLayoutParams.topMargin = chatMessageContentMarginTop
            }
        }

        val type = message.type()
        // The time and avatar block runs for text, image and video messages and for any grouped
        // content; other types skip straight to writing back the margins.
        if (type == MessageType.TEXT || type == MessageType.IMAGE || type == MessageType.VIDEO || chatMessageContent.isGrouped()) {
            var timeString: String? = null
            val senderAndTimeView = chatMessageView.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)!!
            if (chatMessageContent.showTime) {
                val timestamp = message.time
                // A null timestamp still shows the time view, with empty text.
                timeString = if (timestamp == null) {
                    ""
                } else {
                    val now = Date()
                    // Within 60 seconds in either direction, so a clock slightly behind the sender
                    // still shows "now". Example: a message stamped 30 s in the future shows the
                    // now string.
                    if (abs(now.time - timestamp.time) < 60_000) {
                        context.getString(R.string.chat_message_now)
                    } else {
                        val nowCalender = GregorianCalendar().apply {
                            time = now
                        }
                        val messageTimeCalender = GregorianCalendar().apply {
                            time = timestamp
                        }
                        // Calendar fields are compared in the default time zone. Example: a
                        // message sent at 23:59 on 31 December and viewed at 00:30 on 1 January
                        // differs in YEAR, so it gets the date-year-time format. A message from
                        // earlier the same year but on another day gets date and time, and one
                        // from the same day gets time only.
                        if (nowCalender.get(Calendar.YEAR) != messageTimeCalender.get(Calendar.YEAR)) {
                            DateFormats.DATE_YEAR_TIME_FORMAT.format(timestamp)
                        } else if (nowCalender.get(Calendar.DAY_OF_YEAR) != messageTimeCalender.get(Calendar.DAY_OF_YEAR)) {
                            DateFormats.DATE_TIME_FORMAT.format(timestamp)
                        } else {
                            DateFormats.TIME_FORMAT.format(timestamp)
                        }
                    }
                }
                // Grouped items show the time inside the avatar-and-time view's binding.
                // Non-grouped items use the separate chatMessageTime view.
                if (chatMessageContent.isGrouped()) {
                    val binding = senderAndTimeView.binding
                    AppUtils.show2(binding.layoutView as TextView)
                    binding.layoutView.text = timeString
                } else {
                    val messageTimeView = chatMessageView.findViewById<TextView>(R.id.chatMessageTime)!!
                    AppUtils.show2(messageTimeView)
                    messageTimeView.text = timeString
                }
                val avatarAndTimeView = chatMessageView.findViewById<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)!!
                when {
                    chatMessageContent.isGrouped() -> {
                        // When there is an avatar URL it is loaded through Glide with the avatar's
                        // own corner radius, and the initials view is hidden. Without one, the
                        // initials are shown over a white image. The initials come from the user
                        // name after RegionMatcher.replace is applied with "~", and they are null
                        // when there is no user info.
                        if (chatMessageContent.showAvatar) {
                            val userInfo = chatMessageContent.userInfo
                            val binding = avatarAndTimeView.binding
                            AppUtils.show2(binding.messageSenderAvatarImage as CircleImageView)
                            val avatar = userInfo?.avatar
                            if (avatar != null) {
                                AppUtils.hide(binding.messageSenderInitialText as TextView)
                                val avatarContext = avatarAndTimeView.context
                                val avatarImage = binding.messageSenderAvatarImage as CircleImageView
                                val priority = Priority.NORMAL
                                if (avatarContext != null) {
                                    Glide.with(avatarContext).load(avatar.url)
                                        .transform(RoundedCornersTransform(avatar.cornerRadius))
                                        .priority(priority)
                                        .into(avatarImage)
                                }
                            } else {
                                AppUtils.show2(binding.messageSenderInitialText as TextView)
                                (binding.messageSenderInitialText as TextView).text =
                                    if (userInfo != null) initialsOf(RegionMatcher.replace(userInfo.name, "~", "")) else null
                                (binding.messageSenderAvatarImage as CircleImageView).setImageResource(android.R.color.white)
                            }
                            // With an avatar the timestamp moves by the avatar-specific left
                            // margin and the content uses the avatar bottom margin. Without one,
                            // both use the text-only values.
                            avatarAndTimeView.setTimestampLeftMargin(chatMessageTimeMarginLeftWithAvatar)
                            marginLayoutParams.bottomMargin = chatMessageContentMarginBottomWithAvatar
                        } else {
                            AppUtils.hide(avatarAndTimeView.binding.messageSenderAvatarImage as CircleImageView)
                            AppUtils.hide(avatarAndTimeView.binding.messageSenderInitialText as TextView)
                            avatarAndTimeView.setTimestampLeftMargin(chatMessageTimeMarginLeft)
                            marginLayoutParams.bottomMargin = chatMessageContentMarginBottomWithText
                        }
                    }

                    else -> marginLayoutParams.bottomMargin = chatMessageContentMarginBottomWithText
                }
            } else {
                // With the time hidden, the content uses the plain bottom margin and whichever
                // time view applies to this layout is hidden.
                marginLayoutParams.bottomMargin = chatMessageContentMarginBottom
                if (chatMessageContent.isGrouped()) {
                    AppUtils.hide(senderAndTimeView.binding.layoutView as TextView)
                } else {
                    AppUtils.hide(chatMessageView.findViewById<TextView>(R.id.chatMessageTime)!!)
                }
                val origin = message.origin
                // In this branch, avatar and initials are hidden only for messages from other
                // users or the show. Messages of other origins keep their avatar views as they
                // were.
                if (origin == MessageOrigin.OTHER_USER || origin == MessageOrigin.SHOW) {
                    AppUtils.hide(senderAndTimeView.binding.messageSenderAvatarImage as CircleImageView)
                    AppUtils.hide(senderAndTimeView.binding.messageSenderInitialText as TextView)
                }
            }
        }
        // Writing the params back applies the top and bottom margins changed above and triggers a
        // relayout.
        contentView.layoutParams = marginLayoutParams
    }
}
