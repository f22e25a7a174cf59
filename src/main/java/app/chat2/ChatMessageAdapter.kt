package app.chat2

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatMessageAdapterListener
import app.chat.adapter.ChatViewHolderFactory as SessionManager
import app.chat.holder.ChatMessageViewHolder
import app.chat.sync.TemplateService
import app.chat.type.MessageAdapterType
import app.close.misc.ChatItem
import app.config.RemoteConfig
import app.map.MapController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.ui.chat.ChatFragment

/**
 * [RecyclerView.Adapter] for the chat message list.
 *
 *  The view type of each position comes from its [ChatItem]; view holders are created by
 *  [SessionManager] and bound as [ChatMessageViewHolder]. In [MessageAdapterType.CHAT] mode,
 *  binding an item scrolls the [ChatFragment] to the bottom unless the user has scrolled.
 *
 *  @see [ChatItem]
 *  @see [MessageAdapterType]
 *  @see [ChatFragment]
 *  @see [MessageAdapterType.CHAT]
 */
class ChatMessageAdapter internal constructor(
    private val chatFragment: ChatFragment,
    context: Context,
    val messageContents: ArrayList<ChatItem>,
    val messageAdapterType: MessageAdapterType,
    config: RemoteConfig,
    lic: FragmentManager,
    t: ChatTracker,
    ts: TemplateService
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isAnimated = false
    private val messageAdapterListener: ChatMessageAdapterListener
    private val cache: HashMap<Any, Any>
    private var chatMessageBackgroundColor: Int
    private var chatMessageTextColor: Int
    private val viewHolderFactory: SessionManager

    /**
     * The colors are read once here, so they do not follow a later change of the context's theme.
     */
    init {
        chatMessageBackgroundColor = context.getColor(R.color.chatMessageBackground)
        chatMessageTextColor = context.getColor(R.color.chatMessageText)
        val inflater = chatFragment.onGetLayoutInflater(null)
        messageAdapterListener = ChatMessageAdapterListener(this, chatFragment, context)
        cache = HashMap()
        // The factory gets this adapter and the listener, so the listener must be built before it.
        viewHolderFactory = SessionManager(
            chatFragment, messageAdapterListener, config, this, inflater, t, ts, lic, MapController(6)
        )
    }

    // What the chat screen reads and sets on its adapters: whether the app user was removed
    // from the chat (every row shows it), the rows, and the show colours the rows take
    var isUserRemovedFromChat = false
    val items: ArrayList<ChatItem> get() = messageContents
    var backgroundColor: Int
        get() = chatMessageBackgroundColor
        set(value) { chatMessageBackgroundColor = value }
    var foregroundColor: Int
        get() = chatMessageTextColor
        set(value) { chatMessageTextColor = value }

    override fun getItemCount(): Int {
        return messageContents.size
    }

    /**
     * Each item's type decides which holder the factory builds, so types must match what
     * SessionManager can create.
     */
    override fun getItemViewType(position: Int): Int {
        return messageContents[position].itemType.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from the factory is assumed to be a ChatMessageViewHolder; any other holder
        // makes this cast throw.
        val chatMessageHolder = holder as ChatMessageViewHolder
        chatFragment.chatMessagePositionIsLoaded(position)
        // With an empty list this is -1, but binding only happens for existing positions.
        val lastIndex: Int = messageContents.size - 1
        chatMessageHolder.bindContent(
            position, messageContents[position], position == lastIndex, isAnimated
        )
        // Only chat mode follows new messages; in other modes the list keeps the user's position.
        if (messageAdapterType === MessageAdapterType.CHAT) {
            chatFragment.scrollToBottomIfNotScrolledByUser()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolderFactory.createViewHolder(viewType, parent, false)
    }

    // The screen pauses its rows' playing content while it is paused and resumes it after;
    // rows that play (animated content) read isPaused
    val playbackController = PlaybackController()

    class PlaybackController {
        var isPaused = false
            private set

        fun pause() {
            isPaused = true
        }

        fun resume() {
            isPaused = false
        }
    }
}
