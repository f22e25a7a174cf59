/*
 * Holds the chat screen's state for the image viewer: messages keyed by uuid, queued photo items,
 * image metas cached per key, and the selected message or queued request. Two ChatUpdateHandler
 * instances built at init receive meta results. These handlers write into messageMap and
 * imageMetaMap and publish lists through chatItems and photoItems. refreshPhotoItems turns
 * queueItems into PhotoItem entries, requesting each queue item's meta once and reading it from
 * the cache after that.
 */
package app.chat.ui

import android.app.Application
import androidx.lifecycle.X_2
import app.chat.sync.ChatMessageService
import app.chat.sync.ChatRepository
import app.chat.sync.ChatServiceHolder
import app.chat.sync.ShowService
import app.model.Chat
import app.model.ChatMessage
import app.model.ImageMeta
import app.model.QueueItem
import app.model.Show
import app.di.ChannelGraph
import app.image.ImageKey
import app.model.ChatMessageContent
import app.model.PhotoItem
import app.types.ItemType as EventTypeService
import app.viewmodel.BaseViewModel
import app.analytics2.AnalyticsTracker
import app.model.ChatItem
import app.model.PropertyGetter
import com.garvizo.close.channel.sdk.CloseChannelController
import java.util.TreeMap

class ChatViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Uuid of the selected sent message; ListUpdateHandler sets it when a selected queued photo
     * turns into a sent message.
     */
    var uiMessageUuid: String? = null
    /**
     * Queue item id of the selected queued photo, cleared once that photo is matched to its sent
     * message.
     */
    var requestUuid: Long? = null
    var conversationId: Long? = null
    var isActive: Boolean?= null
    var messages: List<ChatMessage>?= null
    var queueItems: List<QueueItem>?= null
    var chatInfo: Chat? = null
    var showInfo: Show? = null
    val chatItems = X_2<List<ChatMessageContent>>()
    val photoItems = X_2<List<PhotoItem>>()
    /**
     * Keyed by message uuid, so it iterates in uuid order, not time order.
     */
    val messageMap = TreeMap<String, ChatMessageContent>()
    /**
     * Uuids whose image meta has been requested; a uuid listed here counts as known on every later
     * refresh.
     */
    val knownUuids = ArrayList<String>()
    /**
     * Queue item ids whose meta has been requested; in refreshPhotoItems, membership decides
     * between a cache read and a new request.
     */
    val queuedIds = ArrayList<Long>()
    /**
     * Holds metas for both message images and queue items, told apart by the first part of
     * ImageKey.
     */
    val imageMetaMap = HashMap<ImageKey, ImageMeta>()
    lateinit var chatMessageService: ChatMessageService
    lateinit var chatService: ChatRepository
    lateinit var showService: ShowService
    lateinit var queueService: ChatServiceHolder
    /**
     * Passed to fetchImageMetas to receive message image metas.
     */
    val metaLoadedCallback: ChatUpdateHandler
    /**
     * Passed to getImageMeta for single queue-item metas; its SUCCESS branch calls
     * refreshPhotoItems again.
     */
    val imageSuccessCallback: ChatUpdateHandler

    /** The names the image viewer and its handlers use for the same state. */
    var selectedChatMessageContentID: String?
        get() = uiMessageUuid
        set(value) { uiMessageUuid = value }
    var selectedQueuedChatMessageContentID: Long?
        get() = requestUuid
        set(value) { requestUuid = value }
    var chatId: Long?
        get() = conversationId
        set(value) { conversationId = value }
    var sticky: Boolean?
        get() = isActive
        set(value) { isActive = value }
    val messageContents: X_2<List<ChatMessageContent>> get() = chatItems
    val queuedMessageContents: X_2<List<PhotoItem>> get() = photoItems
    /** Failed loads are logged and otherwise dropped. */
    val failureCallback: (Any?) -> Any? = PropertyGetter(24)

    /** Logs the fullscreen view of [item] (ImageViewTrackingJob). */
    suspend fun saveEvents(item: ChatItem, tracker: AnalyticsTracker) = ImageViewTrackingJob(item, this, tracker).track()

    /**
     * The graph is cast to ChannelGraph, so a graph of another type throws ClassCastException
     * during construction.
     */
    init {
        (CloseChannelController.getGraph() as ChannelGraph).run {
            chatMessageService = chatMessageServiceProvider.get() as ChatMessageService
            chatService = provideChatRepository()
            showService = provideShowService()
            queueService = chatServiceHolderProvider.get() as ChatServiceHolder
            provideChatRequestService()
        }
        metaLoadedCallback = ChatUpdateHandler(this, LOADED)
        imageSuccessCallback = ChatUpdateHandler(this, SUCCESS)
    }

    companion object {
        /**
         * Handler codes; ChatUpdateHandler treats any value other than these three as a queue item
         * list.
         */
        val LOADED = 0
        val SUCCESS = 1
        val REFRESHED = 2

        fun refreshPhotoItems(viewModel: ChatViewModel) =
                with(viewModel) {
                    queuedIds.let { uuidSet ->
                        (queueItems?.map { item ->
                            PhotoItem(item).apply {
                                when (item.type) {
                                    EventTypeService.ADD_CHAT_MESSAGE_WITH_PHOTO -> {
                                        // A second pass over the same id reads the cache, so the
                                        // refresh that SUCCESS triggers does not request the meta
                                        // again; an id stays listed even if its request failed, so
                                        // it is not requested again here.
                                        if (uuidSet.contains(item.id)) {
                                            imageMeta = imageMetaMap[ImageKey("QUEUE_ITEM", item.id)]
                                        } else {
                                            uuidSet.add(item.id)
                                            queueService.imageMetaRepository
                                                    .getImageMeta(ImageKey("QUEUE_ITEM", item.id),
                                                            imageSuccessCallback,
                                                            failureCallback)
                                        }
                                    }
                                    // Other queue items carry no photo.
                                    else -> Unit
                                }
                            }
                        } ?: ArrayList<PhotoItem>()).let {
                            // A null queueItems publishes an empty list. Items whose meta was just
                            // requested are published without it, and the refresh that SUCCESS
                            // triggers fills it in.
                            photoItems.i(it)
                        }
                    }
                }

    }

}
