package app.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.ChatMessageViewHolder
import app.chat.holder.ChatWebPageViewHolder
import app.chat.holder.ChatWebWidgetViewHolder
import app.chat.holder.CollectionViewHolder
import app.chat.holder.CountdownClockViewHolder
import app.countdown.CountdownBinder
import app.chat.holder.MessageViewHolder
import app.chat.holder.ShopProductViewHolder
import app.chat.holder.SurveyMessageViewHolder
import app.chat.sync.TemplateService
import app.chat2.ChatMessageAdapter
import app.chat2.ChatTracker
import app.config.RemoteConfig
import app.map.MapController
import app.model.ChatItemType
import com.garnoro.close.ui.chat.ChatFragment

/**
 * Builds the chat list's row holders by view type ([ChatItemType.viewType]): a survey row for a
 * survey message; a shop product, web page, web widget, purchased-item collection, ticket
 * collection and countdown clock their own rows (each inflates its layout); a message row for any
 * other message and for a queued photo. Each holder built is handed to [onHolderCreated].
 */
class ChatViewHolderFactory internal constructor(
    internal val chatFragment: ChatFragment,
    internal val listener: ChatMessageAdapterListener,
    val config: RemoteConfig,
    val adapter: ChatMessageAdapter,
    val inflater: LayoutInflater,
    val tracker: ChatTracker,
    val templateService: TemplateService,
    val fragmentManager: FragmentManager,
    val onHolderCreated: MapController,
) {
    /** Counts down the list's countdown clocks, each second while one is shown. */
    private val countdownBinder by lazy { CountdownBinder(adapter, chatFragment, inflater.context) }

    fun createViewHolder(viewType: Int, parent: ViewGroup, compact: Boolean): RecyclerView.ViewHolder =
        chatMessageViewHolder(viewType, parent, compact)

    /**
     * The holder of a row of [viewType]; [compact] is set for the items of a carousel's row (the
     * carousel sizes them itself).
     */
    fun chatMessageViewHolder(viewType: Int, parent: ViewGroup, compact: Boolean): ChatMessageViewHolder {
        val type = adapter.messageAdapterType
        val row: ChatMessageViewHolder? = when (ChatItemType.of(viewType)) {
            ChatItemType.SHOP_PRODUCT -> ShopProductViewHolder(inflater, parent, type, compact, fragmentManager)
            ChatItemType.WEB_PAGE -> ChatWebPageViewHolder(inflater, parent, chatFragment, compact, type, fragmentManager)
            ChatItemType.WEB_WIDGET -> ChatWebWidgetViewHolder(inflater, parent, chatFragment, type)
            ChatItemType.PURCHASED_ITEM_COLLECTION -> CollectionViewHolder(inflater, parent, chatFragment, type)
            ChatItemType.TICKET_COLLECTION -> CollectionViewHolder(inflater, parent, chatFragment, config, type)
            ChatItemType.COUNTDOWN_CLOCK -> CountdownClockViewHolder(inflater, parent, countdownBinder)
            else -> null
        }
        if (row != null) {
            onHolderCreated(row)
            return row
        }
        val view = FrameLayout(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A message row holds the text view its holder fills.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context)
        text.setPadding(padding, padding / 2, padding, padding / 2)
        view.addView(text)
        val holder = when (ChatItemType.of(viewType)) {
            ChatItemType.SURVEY -> SurveyMessageViewHolder(view, chatFragment)
            else -> MessageViewHolder(view, chatFragment)
        }
        onHolderCreated(holder)
        return holder
    }
}
