/*
 * Sends chat messages through the chat message API and requests message image data from the image
 * service. It also processes messages the server delivers: it evaluates their conditions, renders
 * their text templates, fetches attached content by type and logs a receive event. The send
 * methods wrap the caller's success continuation in ChatUpdateAction and stamp lastSentTime.
 * Marking an inserted message as received also launches ApplyChatUpdateTask for that message. The
 * companion functions take the instance as an explicit parameter and reach the repositories
 * through its fields. Volatile fields hold the sync state, and several are also exposed under a
 * second name that shares the same storage.
 */
package app.chat.sync

import android.app.Application

import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.model.condition.Condition
import com.garnoro.close.model.transfer.AllMarkChatMessageUuids
import com.garnoro.close.model.transfer.ChatMessageUuid
import com.garnoro.close.utils.LogForCrashlyticsException

import app.model.ChatMessage
import app.analytics2.AnalyticsTracker
import app.analytics2.ChatEventParams
import app.chat.dao.ChatMessageDao
import app.close.misc.DispatchLambda
import app.shared.ParamsHolder
import app.render.FetchTrigger
import app.render.EventType
import app.types.MessageContentType
import app.types.MessageOrigin
import app.types.MessageType
import app.model.ImageType
import app.update.ChatCallback
import app.callback.Callback
import app.completion.Continuation
import chat2.ImageCallback
import app.adapter.ContactCallback
import app.image.ImageKey
import app.marking.MarkReceivedCallbacks
import app.receipt.ReadReceiptCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Date

class ChatMessageSync(
  application: Application,
  @JvmField val chatMessageDao: ChatMessageDao,
  @JvmField val chatMessageApiFacade: ChatMessageApiFacade,
  val chatService: ChatRepository,
  @JvmField val imageService: ImageCacheManager,
  val purchasedItemCollectionService: PurchasedItemImageSyncer,
  val shopProductService: ShopProductRepository,
  val showService: ShowService,
  val surveyService: SurveyRepository,
  val timetableService: TimetableRepository,
  val appUserService: AppUserManager,
  val smartAccessService: AppServices,
  val socketService: ChannelState,
  val templateService: TemplateService,
  val conditionService: ConditionTemplateRenderer,
  val tracker: AnalyticsTracker,
) {
  /**
   * Read and written as chatMessagesLoaded and read as hasInitialMessages. Volatile makes a write
   * on one thread visible to reads on another, but a read followed by a write on these fields is
   * not atomic.
   */
  @Volatile
  var initialized = false
  var readReceiptCallback: ReadReceiptCallback? = null

  @Volatile
  var syncEnabled: Boolean = true

  /**
   * Also read and written as lastFetchTime.
   */
  @Volatile
  var lastSyncTime: Long = 0

  /**
   * Also read as lastMessageSentAt; the send methods set it, and nothing here resets it.
   */
  @Volatile
  var lastSentTime: Long = 0

  /**
   * Also read and written as fetchReason; it starts at NONE until a caller sets it.
   */
  @Volatile
  var connectionState: FetchTrigger = FetchTrigger.NONE

  // The names the fetch-result handler and the chat screen read these under
  var chatMessagesLoaded: Boolean
    get() = initialized
    set(value) { initialized = value }
  val hasInitialMessages: Boolean get() = initialized
  @Volatile
  var lastChatMessagesChange: Long = 0
  var fetchReason: FetchTrigger
    get() = connectionState
    set(value) { connectionState = value }
  @Volatile
  var pollingFallback: Boolean = false
  var lastFetchTime: Long
    get() = lastSyncTime
    set(value) { lastSyncTime = value }
  val lastMessageSentAt: Long get() = lastSentTime
  val socketManager: ChannelState get() = socketService

  // The chat screen stores a message's local state flags (e.g. its video was played once)
  fun updateChatMessage(chatMessage: ChatMessage) {
    // Fire-and-forget on the IO dispatcher in GlobalScope: the method returns before the row is
    // written, and no caller can wait for or cancel the write.
    kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { chatMessageDao.update(chatMessage) }
  }

  /** The chat and its show, as the fetch analytics step looks them up. */
  fun getChatById(chatId: Long) = chatService.chatDao.getChat(chatId)
  fun getShowById(showId: Long) = showService.showDao.getShow(showId)

  @Suppress("unused")
  fun sendChatMessageWithPhoto(
    chatId: Long,
    imagePath: String,
    text: String,
    uuid: String,
    createdAt: Date,
    success: Continuation,
    failure: ImageCallback,
  ) {
    // Photo sends pass 1 here and in addMessageWithPhoto, while the text send passes 0. The
    // wrapper holds this instance, the creation date and the caller's continuation.
    val wrappedSuccess = ChatUpdateAction(this, createdAt, success, 1)
    chatMessageApiFacade.addChatMessageWithPhoto(
      chatId,
      imagePath,
      text,
      uuid,
      wrappedSuccess,
      failure
    )
    // Stamped as soon as the request is handed to the facade, so it records the attempt even if
    // the failure callback fires later.
    lastSentTime = System.currentTimeMillis()
  }

  fun sendChatMessage(
    chatId: Long,
    text: String,
    uuid: String,
    createdAt: Date,
    success: Continuation,
    failure: ImageCallback,
  ) {
    val wrappedSuccess = ChatUpdateAction(this, createdAt, success, 0)
    chatMessageApiFacade.addChatMessage(chatId, text, uuid, wrappedSuccess, failure)
    lastSentTime = System.currentTimeMillis()
  }

  fun markMessageReceived(
    message: ChatMessage,
    key: ChatCallback,
    failureCallback: Callback,
  ) {
    // Only the one list that matches key is filled; the request's other two lists are left as the
    // constructor set them.
    val chatMessageUuids = arrayListOf(ChatMessageUuid(message.uuid))
    val allMarkChatMessageUuids = AllMarkChatMessageUuids()
    when (key) {
      ChatCallback.INSERTED -> {
        allMarkChatMessageUuids.insertedChatMessageUuids = chatMessageUuids
      }

      ChatCallback.UPDATED -> {
        allMarkChatMessageUuids.updatedChatMessageUuids = chatMessageUuids
      }

      ChatCallback.DELETED -> {
        allMarkChatMessageUuids.deletedChatMessageUuids = chatMessageUuids
      }
    }
    chatMessageApiFacade.markChatMessagesAsReceived(
      allMarkChatMessageUuids, MarkReceivedCallbacks.onSuccess, failureCallback
    )
    // The received-mark request above is sent for all three keys, but only an inserted message is
    // processed further. That task runs on the Default dispatcher without waiting for the mark to
    // succeed.
    if (key == ChatCallback.INSERTED) {
      GlobalScope.launch(
        Dispatchers.Default,
        block = ApplyChatUpdateTask(this, message, null) as suspend CoroutineScope.() -> Unit
      )
    }
  }

  fun markMessagesSeen(
    messageUuids: ArrayList<String>,
    successCallBack: Callback,
    failureCallback: ContactCallback,
  ) {
    // Turns each uuid into a CHAT_MESSAGE image key (for example ["a","b"] gives two keys) and
    // asks the image service for them. No seen-mark request is sent from here.
    val keys =
      messageUuids.mapTo(ArrayList()) { ImageKey(ImageType.CHAT_MESSAGE.name, it) }
    imageService.requestImages(keys, successCallBack, failureCallback)
  }

  // Stores the messages the server answered a send with: a stored uuid is updated, a new one
  // inserted (the sent message's failure handler gets nothing from this local step).
  fun saveMessages(messages: List<ChatMessage>, failureCallback: (Any?) -> Any?) {
    for (message in messages) {
      // A uuid lookup decides between insert and update. If the list holds one uuid twice, the
      // first copy is inserted and the second copy then updates it.
      if (chatMessageDao.findByUuid(message.uuid) == null) {
        chatMessageDao.insert(message)
      } else {
        chatMessageDao.update(message)
      }
    }
  }

  companion object {
    @JvmStatic
    fun isConditionMet(sync: ChatMessageSync, message: ChatMessage): Boolean {
      // A null or empty condition counts as met. JSON that fails to parse is logged and counts as
      // not met. Otherwise the result of isTrue decides.
      val conditionJson = message.appCondition
      if (conditionJson != null && conditionJson.length > 0) {
        val conditionService = sync.conditionService
        val chatId = message.chatId
        val condition: Condition? = try {
          ConditionTemplateRenderer.buildConditionAdapter().fromJson(conditionJson)
        } catch (e: Exception) {
          LogForCrashlyticsException("Error reading json for Condition", e)
          null
        }
        return if (condition != null) {
          // The condition is rendered for the message's chat before isTrue is read, so the result
          // reflects the rendered condition.
          conditionService.renderCondition(condition, chatId)
          condition.isTrue()
        } else {
          false
        }
      }
      return true
    }

    @JvmStatic
    fun resolveTemplates(sync: ChatMessageSync, message: ChatMessage) {
      val templateService = sync.templateService
      val origin = message.origin
      val chatId = message.chatId
      // Only messages from SHOW or CHAT have their text rendered; for any other origin the method
      // returns and the message is unchanged.
      if (origin != MessageOrigin.SHOW && origin != MessageOrigin.CHAT) {
        return
      }
      // This version's columns: text = body, caption = buttonText, subtitle = description.
      val text = message.body
      // Each of the four fields is rendered in place on the passed message only when it is not
      // null, so null fields stay null.
      if (text != null) message.body =
        templateService.renderTemplate(text, chatId)
      val caption = message.buttonText
      if (caption != null) message.buttonText =
        templateService.renderTemplate(caption, chatId)
      val title = message.title
      if (title != null) message.title =
        templateService.renderTemplate(title, chatId)
      val subtitle = message.description
      if (subtitle != null) message.description =
        templateService.renderTemplate(subtitle, chatId)
    }

    // The trailing numbers select the variant of each shared callback class.
    @JvmStatic
    fun fetchMessageDetails(
      sync: ChatMessageSync,
      message: ChatMessage,
      action: ChatCallback,
      failureCallback: Callback,
      chatProductUuids: ArrayList<ChatMessageUuid>,
    ) {
      // A message without a uuid throws NullPointerException here, before any branch runs.
      val chatMessageUuid = message.uuid!!
      // The contentType string must equal an enum name exactly; a null or unknown name falls
      // through to the else branch.
      when (MessageContentType.values().firstOrNull { it.name == message.contentType }) {
        MessageContentType.SHOP_PRODUCT -> {
          // Each known type is chained the same way. The API response goes to a ContactCallback,
          // which hands it to a callback bound to the service and the uuid, which then calls
          // ResultHandler with the message, action and failure callback. API errors go straight to
          // failureCallback.
          val success = ResultHandler(sync, message, action, failureCallback, 1)
          val shopProductService = sync.shopProductService
          val loadedCallback =
            ImageCallback(shopProductService, chatMessageUuid, success, 5)
          val responseCallback = ContactCallback(16, loadedCallback)
          shopProductService.shopProductApiFacade.getShopProduct(
            chatMessageUuid,
            responseCallback,
            { failureCallback(it) }
          )
        }

        MessageContentType.PURCHASED_ITEM_COLLECTION -> {
          val success = ResultHandler(sync, message, action, failureCallback, 0)
          val purchasedItemCollectionService = sync.purchasedItemCollectionService
          val loadedCallback =
            ImageCallback(purchasedItemCollectionService, chatMessageUuid, success, 8)
          val responseCallback = ContactCallback(22, loadedCallback)

          purchasedItemCollectionService.purchasedItemCollectionApiFacade.getPurchasedItemCollection(
            chatMessageUuid,
            responseCallback,
            { failureCallback(it) }
          )
        }

        MessageContentType.SURVEY -> {
          val success = ResultHandler(sync, message, action, failureCallback, 2)
          val surveyService = sync.surveyService
          val loadedCallback = DispatchLambda(23, surveyService, success)
          val responseCallback = ContactCallback(23, loadedCallback)
          surveyService.surveyApiFacade.getSurvey(chatMessageUuid, responseCallback, { failureCallback(it) })
        }

        MessageContentType.TIMETABLE -> {
          val success = ResultHandler(sync, message, action, failureCallback, 3)
          val timetableService = sync.timetableService
          val loadedCallback = ImageCallback(timetableService, chatMessageUuid, success, 7)
          val responseCallback = ContactCallback(18, loadedCallback)
          timetableService.timetableApiFacade.getTimetable(
            chatMessageUuid,
            responseCallback,
            { failureCallback(it) }
          )
        }

        else -> {
          // Nothing is fetched for these types; the uuid is only appended to the caller's list for
          // the caller to handle.
          chatProductUuids.add(ChatMessageUuid(chatMessageUuid))
        }
      }
    }

    /**
     * The steps for a message newly stored from the server (ApplyChatUpdateTask): its attached
     * content is fetched, its receipt tracked.
     */
    @JvmStatic
    fun applyMessageUpdate(sync: ChatMessageSync, message: ChatMessage) {
      // IgnoredFailure and a fresh list mean fetch errors reach no caller and uuids of unfetched
      // types are dropped. Tracking runs as soon as the fetch starts, not after it completes.
      fetchMessageDetails(sync, message, ChatCallback.INSERTED, IgnoredFailure, ArrayList())
      trackMessageReceived(sync, message)
    }

    @JvmStatic
    fun trackMessageReceived(sync: ChatMessageSync, message: ChatMessage) {
      val chatId = message.chatId
      val createdAt = message.createdAt
      val chat = sync.chatService.chatDao.getChat(chatId)
      // The event is logged only when both the chat and its show are stored locally; otherwise the
      // method does nothing.
      if (chat != null) {
        val show = sync.showService.showDao.getShow(chat.showId)
        if (show != null) {
          val params = ParamsHolder(1)
          ChatEventParams.addShowParams(params, show)
          ChatEventParams.addChatParams(params, chat)
          params.addStringParam("type", "message_type", message.type.toString())
          params.addStringParam("origin", "message_origin", message.origin.toString())
          ChatEventParams.addDateParams(params, "message", createdAt, show.timeZone)
          // Gives whole seconds since creation, truncated by integer division: a message created
          // 90,500 ms ago logs 90, and a creation date in the future logs a negative number.
          params.addLongParam(
            (Date().time - createdAt.time) / 1000,
            "secondsElapsed",
            "seconds_elapsed"
          )
          sync.tracker.logEvent(EventType.MESSAGE_RECEIVE, params)
        }
      }
    }
  }

  // The queue's send forms (QueueProcessor): the text before the photo, the photo already
  // read as Base64; a queued item without a uuid or date is sent with a new uuid and now
  fun addMessage(chatId: Long, text: String, uuid: String?, createdAt: Date?, success: Continuation, failure: ImageCallback) =
    sendChatMessage(chatId, text, uuid ?: java.util.UUID.randomUUID().toString(), createdAt ?: Date(), success, failure)

  fun addMessageWithPhoto(chatId: Long, text: String?, jpegBase64: String, uuid: String?, createdAt: Date?, success: Continuation, failure: ImageCallback) {
    // A missing date becomes now, a missing text becomes an empty string and a missing uuid
    // becomes a random UUID. The date goes only to ChatUpdateAction, not to the facade.
    val sentAt = createdAt ?: Date()
    chatMessageApiFacade.addChatMessageWithPhotoBase64(chatId, jpegBase64, text ?: "", uuid ?: java.util.UUID.randomUUID().toString(),
      ChatUpdateAction(this, sentAt, success, 1), failure)
    lastSentTime = System.currentTimeMillis()
  }

  // The chat screen's form (ChatUpdateHandler): the image metas of these messages (CHAT_MESSAGE
  // image keys), loaded through the image service
  fun fetchImageMetas(messageUuids: ArrayList<String>, success: (Any?) -> Unit, failure: (Any?) -> Any?) {
    val keys = messageUuids.mapTo(ArrayList()) { ImageKey(ImageType.CHAT_MESSAGE.name, it) }
    // Adapts the two lambdas to Callback objects; the success side returns the lambda's Unit as
    // its result.
    imageService.requestImages(keys, object : Callback { override fun invoke(p1: Any?): Any? = success(p1) },
      object : Callback { override fun invoke(p1: Any?): Any? = failure(p1) })
  }
}
