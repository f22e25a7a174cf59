/*
 * Holds the open chat's state for the chat screen. It observes the chat record, its stored
 * messages, the show, users and the records messages refer to (surveys, purchased item
 * collections, shop products, countdown clocks), and caches them in maps keyed by uuid or id.
 * refreshChatMessages turns each stored message into a ChatMessageContent and attaches whatever
 * related data is cached. It also collects what is missing into batched loads, guarded by
 * "requested" lists, whose results come back through ChatStateUpdater and EventTypeService objects
 * built around this model. groupMessages folds runs of text-less images into ImageGroupContent and
 * marks sender runs, and pollChatMessages picks from remote config and socket state how long to
 * wait between message fetches.
 */
package app.chat2

import android.app.Application
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.map
import viewmodel.BaseViewModel
import cache.LazyCache
import callback.ChatMessagesFailureCallback
import app.model.AppUserEvent
import com.google.android.gms.measurement.internal.B0_2
import com.garvizo.close.channel.sdk.CloseChannelController
import content.AnswerOrderComparator
import content.ChatHeader
import content.ChatMessageContent
import content.ChatUserInfo
import content.ChatUsers
import content.ImageGroupContent
import content.PhotoItem
import content.SenderInfo
import content.ShowHeader
import di.ChannelComponent
import fetch.FetchReason
import image.ImageMetaKey
import app.model.Chat
import app.model.ChatMessage
import app.model.ImageMeta
import app.model.QueueItem
import app.model.Show
import model.SurveyAnswer
import app.model.User
import relation.ChatDetail
import relation.ChatMessageWithAnswers
import relation.PurchaseOffer
import relation.ShopProductDetail
import relation.ShowRecord
import app.chat.sync.AppUserManager
import app.chat.sync.ChannelState
import app.chat.sync.ChatDeepLinkService
import app.chat.sync.ChatMessageSync
import app.chat.sync.ChatMessagesHandler
import app.chat.sync.ChatServiceHolder
import app.chat.sync.PurchasedItemImageSyncer
import app.chat.sync.ShopProductRepository
import service.ShowService
import app.chat.sync.SurveyRepository
import app.chat.sync.TimetableRepository
import app.chat.sync.UserRepository
import sorting.Comparators
import types.ChatPresenceState
import app.model.ImageType
import app.types.MessageOrigin
import app.types.MessageType
import app.types.QueueItemType
import app.model.SelectorOption
import types.SurveyStatus
import usecase.GroupCarouselMessagesUseCase
import chat2.FunctionDelegate
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

class ChatViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read and written through chatId; updateSurveyAnswer returns null while it is unset, and
     * every answer it creates carries it as the answering user's id.
     */
    var currentUserId: Long? = null
    var hasPendingRefresh = false
    /**
     * The chat with the app user's member state: pollChatMessages only fetches while member.state
     * is JOINED, and both header builders return early while this is null.
     */
    var chatInfo: ChatDetail? = null
    /**
     * Needed together with chatInfo by both header builders; it also gives messages from the show
     * their sender name and cover image.
     */
    var showInfo: Show? = null
    /**
     * The stored messages refreshChatMessages walks; while null, no content is built and no
     * autoplay video is chosen.
     */
    var messages: List<ChatMessage>? = null
    var queueItems: List<QueueItem>? = null
    var pollingEnabled = false
    /**
     * Group count and size of the last group found on the first (or preview) groupMessages call;
     * later calls cut the grouping back to these, so new images do not join groups already shown.
     */
    var firstGroupCount = 0
    var lastGroupSize = 0

    @Volatile
    var videoEventSent = false

    /**
     * Every observed store in this class goes through sources.l, and refreshShowCover gives
     * sources the ChatHeader; chatPresenceState and chatContent are both derived from sources.
     */
    val sources = X_2<Any?>()
    /**
     * Holds the grouped message list; groupMessages reads its current value to tell a first load
     * (empty or null) from a later one.
     */
    val messageLiveData = X_2<Any?>()
    val queueLiveData = X_2<Any?>()
    /**
     * The info list; both refreshChatMessages and refreshShowHeader give it a list with showHeader
     * at index 0.
     */
    val displayItems = X_2<Any?>()
    val scrollEvent = Y_2<Any?>()
    val messageEvent = Y_2<Any?>()
    /**
     * Receives the autoplay video message (see autoPlayVideoMessage).
     */
    val navigationEvent = Y_2<Any?>()
    val loadingState = X_2<Any?>()

    /**
     * User ids already asked for; loadUsers and refreshChatMessages check it so that a sender is
     * not requested again while its user has not arrived.
     */
    val requestedUserIds = ArrayList<Long>()
    /**
     * Looked up by buildUserItems and refreshChatMessages; a member or sender missing here is left
     * out of user lists and gets no senderInfo.
     */
    val userMap = HashMap<Long, User>()

    /**
     * A single instance reused as the first info item; refreshShowHeader changes its fields in
     * place rather than building a new one.
     */
    val showHeader = ShowHeader()
    /**
     * Content by message uuid, replaced on every refresh; as TreeMaps both iterate in uuid string
     * order, which groupMessages and the info list re-sort anyway.
     */
    val chatMessageContentMap = TreeMap<String, ChatMessageContent>()
    val infoMessageContentMap = TreeMap<String, ChatMessageContent>()
    /**
     * Survey message uuids already asked for; kept apart from surveyMap so that a uuid whose
     * record has not arrived yet is not requested again.
     */
    val requestedSurveyUuids = ArrayList<String>()
    val pendingSurveyUuids = ArrayList<Long>()
    /**
     * Survey with its questions by chat message uuid; surveyAnswerMap is keyed by the survey's own
     * uuid, then question id, then the answers given.
     */
    val surveyMap = HashMap<String, ChatMessageWithAnswers>()
    val surveyAnswerMap =
        HashMap<String, MutableMap<Long, MutableList<SurveyAnswer>>>()
    /**
     * As with surveys, the id lists record what was requested and the maps hold what has arrived,
     * by chat message uuid.
     */
    val purchasedItemCollectionIds = ArrayList<String>()
    val purchasedItemCollectionMap = HashMap<String, app.model.relation.ChatMessageWithAttachments>()
    val shopProductIds = ArrayList<String>()
    val shopProductMap = ConcurrentHashMap<String, ShopProductDetail>()
    val countdownClockIds = ArrayList<String>()
    val countdownClockMap = ConcurrentHashMap<String, ShowRecord>()
    /**
     * Message uuids whose image metadata has been requested; once listed, a message is only
     * fetched again when its content is newer than the cached one.
     */
    val chatMessageIdsPending = ArrayList<String>()
    /**
     * Queue item ids whose image metadata load was started (refreshQueueItems adds to this list
     * directly).
     */
    val queueIdsPending = ArrayList<Long>()
    /**
     * Image metadata keyed by image type name and id, e.g. ImageMetaKey("SHOW_COVER", show.id) for
     * a show's cover or ImageMetaKey("CHAT_MESSAGE", uuid) for a message image.
     */
    val imageMetaMap = HashMap<ImageMetaKey, ImageMeta>()

    /**
     * Every lateinit service and val below is assigned in init from the channel component graph,
     * before any method can run.
     */
    lateinit var appUserService: AppUserManager
    lateinit var chatService: ChatDeepLinkService
    lateinit var chatMessageService: ChatMessageSync
    val channelState: ChannelState
    lateinit var queueService: ChatServiceHolder
    val showService: ShowService
    lateinit var userService: UserRepository
    lateinit var purchasedItemCollectionService: PurchasedItemImageSyncer
    lateinit var shopProductService: ShopProductRepository
    lateinit var timetableService: TimetableRepository
    lateinit var surveyService: SurveyRepository
    val appUserCache: LazyCache
    lateinit var groupCarouselMessagesUseCase: GroupCarouselMessagesUseCase

    /**
     * One callback per kind, built at the end of init around this model and reused for every load
     * of that kind: chatCallback by startObservingChat, showCallback by observeShow, and the image
     * meta updaters by refreshChatMessages and refreshQueueItems.
     */
    val showCallback: EventTypeService
    val userCallback: EventTypeService
    val chatCallback: EventTypeService
    val surveyUpdater: ChatStateUpdater
    val chatMessageImageMetaUpdater: ChatStateUpdater
    val queueImageMetaUpdater: ChatStateUpdater

    // The open chat's id (set by the chat screen; the first commit's currentUserId, which a
    // survey's answers are given under), and where its loaders report a failure (a
    // log entry: the screen keeps what it has and the next refresh asks again)
    var chatId: Long?
        get() = currentUserId
        set(value) { currentUserId = value }
    var shouldSendStorageValues = false
    /** Surveys whose answers are observed already (each once), the messages taken out of the chat, and where a loaded image goes. */
    val observedSurveyIds = HashSet<Long>()
    val deletedMessages = Y_2<Iterable<ChatMessage>>()
    val successCallback = ChatStateUpdater(this, 7)
    val failureCallback: (Any?) -> Unit = { failure ->
        com.garnoro.close.utils.LogForCrashlyticsException("Chat content failed to load: $failure", null)
    }

    /**
     * The graph must be a ChannelComponent or the cast throws ClassCastException; services are
     * resolved first and the callback objects last, after every field they might read is set.
     */
    init {
        val graph = CloseChannelController.graph as ChannelComponent
        appUserService = graph.appUserService.get()
        chatService = graph.chatService()
        chatMessageService = graph.chatMessageService.get()
        channelState = graph.channelState.get()
        graph.chatStorageDao.get()
        queueService = graph.queueService.get()
        showService = graph.showService()
        // These four repositories are constructed here from their dao and api facade rather than
        // taken from the graph, so each model gets new instances.
        userService = UserRepository(graph.userDao.get(), graph.requestHelper(), graph.userApiFacade.get())
        purchasedItemCollectionService = graph.purchasedItemCollectionService()
        shopProductService =
            ShopProductRepository(graph.shopProductDao.get(), graph.shopProductApiFacade.get(), graph.requestHelper())
        timetableService =
            TimetableRepository(graph.timetableDao.get(), graph.timetableApiFacade.get(), graph.requestHelper())
        surveyService = SurveyRepository(graph.surveyDao.get(), graph.surveyApiFacade.get())
        graph.contactsLoader.get()
        graph.paymentApiFacade.get()
        appUserCache = LazyCache(graph.appUserService.get())
        groupCarouselMessagesUseCase = GroupCarouselMessagesUseCase(28)
        showCallback = EventTypeService(this, 2)
        userCallback = EventTypeService(this, 1)
        chatCallback = EventTypeService(this, 0)
        surveyUpdater = ChatStateUpdater(this, 7)
        chatMessageImageMetaUpdater = ChatStateUpdater(this, 5)
        queueImageMetaUpdater = ChatStateUpdater(this, 6)
    }

    /**
     * Returns the first answer stored for the question only when player gave it; no entry, an
     * empty list or a null player give null, and answers after the first are never looked at.
     */
    fun getSurveyAnswer(uuid: String, id: Long, player: Long?): SurveyAnswer? {
        surveyAnswerMap[uuid]?.get(id)?.takeIf { it.isNotEmpty() }?.let {
            if (player != null && it[0].userId == player) {
                return it[0]
            }
        }
        return null
    }

    /**
     * Keeps memberIds order and skips members not yet in userMap; the app user is marked APP_USER,
     * others CHAT_USER, and a user with an image url gets no placeholder.
     */
    fun buildUserItems(chat: Chat, appUserId: Long?): ArrayList<ChatUserInfo> {
        val userItems = ArrayList<ChatUserInfo>()
        chat.memberIds.forEach { playerId ->
            val user = userMap[playerId]
            if (user != null) {
                val status = if (appUserId != null && appUserId == playerId) AppUserEvent.APP_USER else AppUserEvent.CHAT_USER
                val item = ChatUserInfo(user, status)
                if (user.imageUrl != null) {
                    item.placeholder = null
                }
                userItems.add(item)
            }
        }
        return userItems
    }

    /**
     * Applies one answer from the app user to parent's question, moves parent.survey.status to
     * match, and returns the full answer list from createSurveyMessages; null when there is no
     * current user or the survey has no uuid.
     */
    fun updateSurveyAnswer(
        parent: ChatMessageWithAnswers,
        questionId: Long,
        value: String
    ): ArrayList<SurveyAnswer>? {
        val playerId = currentUserId ?: return null

        val uuid = parent.survey.uuid ?: return null
        // getOrPut creates the uuid and question entries, so even a first tap leaves an (possibly
        // empty) list stored under the question.
        val uuidMap = surveyAnswerMap.getOrPut(uuid) { HashMap() }
        val answers = uuidMap.getOrPut(questionId) { ArrayList() }

        // Checks if question has possibility to select multiple answers at once.
        val question = parent.questions.find { it.question.id == questionId }?.question
        val selectorType = question?.selectorType
        // Buttons and detail selectors keep a list of chosen values: tapping a chosen value
        // removes it; with max 1 a new value replaces the old one; otherwise it is added only
        // while fewer than max are chosen.
        if (selectorType == SelectorOption.BUTTONS || selectorType == SelectorOption.DETAIL_VIEW_SELECTOR) {
            val answer = SurveyAnswer(questionId, playerId)
            answer.value = value
            // question is non-null here, because selectorType only matches one of these options
            // when question was found.
            val minSelects = question!!.min
            val maxSelects = question.max
            val listSize = answers.size

            // Example with max 3 and chosen [A, B]: tapping A leaves [B], tapping C gives [A, B,
            // C], then tapping D changes nothing; with max 1 and [A], tapping B gives [B].
            if (answers.isNotEmpty()) {
                if (answers.find { it.value == answer.value } != null) {
                    answers.removeAll { it.value == answer.value }
                } else if (maxSelects == 1 && listSize == maxSelects) {
                    answers.clear()
                    answers.add(answer)
                } else if (maxSelects > listSize) {
                    answers.add(answer)
                }
            } else if (maxSelects == 1 && listSize == maxSelects) {
                answers.clear()
                answers.add(answer)
            } else if (maxSelects > listSize) {
                answers.add(answer)
            }

            // Enough choices (at least min) move NEW to FILLED and CHANGED_NOT_FILLED to CHANGED;
            // too few move CHANGED to CHANGED_NOT_FILLED and every other status except
            // CHANGED_NOT_FILLED to NEW.
            if (answers.size >= minSelects) {
                if (parent.survey.status == SurveyStatus.NEW) {
                    parent.survey.status = SurveyStatus.FILLED
                } else if (parent.survey.status == SurveyStatus.CHANGED_NOT_FILLED) {
                    parent.survey.status = SurveyStatus.CHANGED
                }
            } else if (answers.size < minSelects) {
                if (parent.survey.status == SurveyStatus.CHANGED) {
                    parent.survey.status = SurveyStatus.CHANGED_NOT_FILLED
                } else if (parent.survey.status != SurveyStatus.CHANGED_NOT_FILLED) {
                    // Any status other than CHANGED and CHANGED_NOT_FILLED falls back to NEW here,
                    // including FILLED.
                    parent.survey.status = SurveyStatus.NEW
                }
            }
        } else if (selectorType == SelectorOption.TEXT) {
            // A text question holds one answer whose value is overwritten on every edit.
            if (answers.isEmpty()) {
                answers.add(SurveyAnswer(questionId, playerId))
            }
            answers[0].value = value

            // Only questions with an entry in uuidMap take part: each needs a first answer with a
            // non-empty value, so a question never touched does not stop the survey from counting
            // as filled.
            val allQuestionsFilled = uuidMap.all { entry ->
                entry.value.isNotEmpty() && entry.value[0].value != ""
            }

            if (allQuestionsFilled) {
                if (parent.survey.status == SurveyStatus.NEW) {
                    parent.survey.status = SurveyStatus.FILLED
                } else if (parent.survey.status == SurveyStatus.CHANGED_NOT_FILLED) {
                    parent.survey.status = SurveyStatus.CHANGED
                }
            } else {
                // Not filled moves CHANGED to CHANGED_NOT_FILLED and FILLED to NEW; NEW and
                // CHANGED_NOT_FILLED stay as they are.
                if (parent.survey.status == SurveyStatus.CHANGED) {
                    parent.survey.status = SurveyStatus.CHANGED_NOT_FILLED
                } else if (parent.survey.status == SurveyStatus.FILLED) {
                    parent.survey.status = SurveyStatus.NEW
                }
            }
        }

        // The result holds every question of the survey, with defaults where nothing was answered.
        return createSurveyMessages(parent, uuidMap, playerId)
    }

    /**
     * Called again and again; each call picks an interval and only requests messages when the last
     * fetch is older than it, and only for a chat whose member state is JOINED.
     */
    fun pollChatMessages() {
        val chat = chatInfo?.chat
        val version = chatInfo?.member?.state

        if (chat != null && version == ChatPresenceState.JOINED) {
            // A new kind 8 updater per call; it goes to both the success and the failure handler
            // of this fetch.
            val callback = ChatStateUpdater(this, 8)
            val service = chatMessageService
            val chatId = chat.id
            val retrieveOnSocketEvent = service.remoteConfig.getBoolean("retrieveChatMessagesOnSocketEventAndroid")
            val retrieveWithPolling = service.remoteConfig.getBoolean("retrieveChatMessagesWithPollingAndroid")
            val socketConnected = service.socketManager.socket?.connected() ?: false

            val interval: Long
            // A pending socket event leads to a fetch after 200 ms. The flag is cleared when the
            // fetch is made so the same event does not trigger another fast fetch.
            if (retrieveOnSocketEvent && socketConnected && service.socketManager.hasSocketEvent) {
                service.fetchReason = FetchReason.SOCKET_EVENT
                service.pollingFallback = false
                interval = 200L
            } else if (!retrieveWithPolling && (!retrieveOnSocketEvent || socketConnected) && service.hasInitialMessages) {
                interval = 86400000L
            } else {
                // OPEN_CHAT and SOCKET_CONNECTION keep their reason for the coming fetch; any
                // other reason becomes POLLING, and pollingFallback records whether polling is
                // standing in for the socket.
                if (service.fetchReason != FetchReason.OPEN_CHAT && service.fetchReason != FetchReason.SOCKET_CONNECTION) {
                    service.fetchReason = FetchReason.POLLING
                    service.pollingFallback = !retrieveWithPolling
                }
                // The remote override is clamped to 200..120000 ms, e.g. 50 gives 200 and 500000
                // gives 120000; a missing value reads as 0 and so becomes 200.
                val useOverrideInterval = service.remoteConfig.getBoolean("useOverrideNewChatMessagesIntervalAndroid")
                val overrideInterval =
                    (service.remoteConfig.values["overrideNewChatMessagesIntervalMsAndroid"] as Long?) ?: 0L
                interval = if (useOverrideInterval) {
                    overrideInterval.coerceIn(200L..120000L)
                } else if (System.currentTimeMillis() - service.lastMessageSentAt < 10000L) {
                    2000L
                } else {
                    10000L
                }
            }

            // Reason and fallback are captured before fetchReason is reset below, so the handler
            // gets the reason this fetch was made for.
            val reason = service.fetchReason
            val pollingFallback = service.pollingFallback
            if (System.currentTimeMillis() > service.lastFetchTime + interval) {
                val currentTimeMillis = System.currentTimeMillis()
                // never request more often than every 200 ms
                if (currentTimeMillis > service.lastFetchTime + 200L) {
                    val onSuccess = ChatMessagesHandler(service, callback, chatId, reason, pollingFallback)
                    val onFailure = ChatMessagesFailureCallback(service, callback, chatId)
                    // lastFetchTime and the socket flag are set before the request goes out, so
                    // polls during the request wait out a full interval.
                    service.lastFetchTime = currentTimeMillis
                    service.socketManager.hasSocketEvent = false
                    service.chatMessageApiFacade.getChatMessages(chatId, onSuccess, onFailure)
                }
                // The reason is cleared whenever the interval has passed, even when the 200 ms
                // guard skipped the request.
                service.fetchReason = FetchReason.NONE
            }
        }
    }

    /**
     * Status 1 clears the unread chat count, any other value the unread info count; the member is
     * only written when the copy differs.
     */
    fun updateChatMembership(status: Int) {
        chatInfo?.member?.let { member ->
            val updated = if (status == 1) {
                member.copy(unreadChatMessages = 0L)
            } else {
                member.copy(unreadInfoMessages = 0L)
            }
            if (member != updated) {
                chatService.updateChatMember(updated)
            }
        }
    }

    /**
     * Does nothing when every id was requested before; if at least one is new, the whole list is
     * recorded and fetched, and the stored users for those ids are observed with a kind 4 updater.
     */
    fun loadUsers(userIds: List<Long>) {
        if (userIds.isNotEmpty() && !requestedUserIds.containsAll(userIds)) {
            requestedUserIds.addAll(userIds)

            userService.fetchUsers(userIds)

            val user = userService.userDao.getByIds(userIds)

            val callback = ChatStateUpdater(this, 4)
            sources.l(user, FunctionDelegate(callback, 22))
        }
    }

    /**
     * Builds the chat list from chatMessageContentMap: sorts it, groups runs of three or more
     * text-less images into ImageGroupContent, then sets the run markers; preview forces the
     * first-load path.
     */
    fun groupMessages(preview: Boolean) {
        val sortedMessages = groupCarouselMessagesUseCase(chatMessageContentMap.values)
            .sortedWith(B0_2(2))
            .toMutableList()
        val currentMessages = (messageLiveData.d() as List<*>?) ?: ArrayList<ChatMessageContent>()
        // A first load (preview, or nothing shown yet) fixes the grouping; later calls may only
        // shrink it, see below.
        val firstLoad = preview || currentMessages.isEmpty()
        val groups = ArrayList<ArrayList<ChatMessageContent>>()
        // Starts with one empty group, so the first message has no previous image to compare with
        // and simply joins when it is a text-less image.
        groups.add(ArrayList())

        // collect runs of images without text from the same sender
        sortedMessages.forEach { message ->
            var group = groups.lastOrNull()
            if (group != null) {
                val last = group.lastOrNull()
                if (last != null) {
                    // An image continues the run when it has no text, comes from the same origin
                    // and sender id, and is at most 5 minutes after the run's last image; the
                    // window moves with each image, so 10:00, 10:04 and 10:08 form one run.
                    val continuesGroup = message.message.type == MessageType.IMAGE
                            && message.message.text.isNullOrEmpty()
                            && last.message.sender == message.message.sender
                            && last.message.senderId == message.message.senderId
                            && last.message.createdAt.time + 5 * 60000 >= message.message.createdAt.time

                    // a finished group of three or more images is kept, a shorter one is discarded
                    if (!continuesGroup) {
                        // Example: three images then a text keeps the group of three and opens a
                        // new empty one; two images then a text empties the current group for
                        // reuse.
                        if (group.size >= 3) {
                            group = ArrayList()
                            groups.add(group)
                        } else {
                            group.clear()
                        }
                    }
                }

                // add message to group
                if (message.message.type == MessageType.IMAGE && message.message.text.isNullOrEmpty()) {
                    group.add(message)
                }
            }
        }

        // Only the last group can be short here; earlier ones were kept at three or more.
        val last = groups.lastOrNull()
        // remove group without enough grouped messages
        if (last != null && last.size < 3) {
            groups.remove(last)
        }

        // keep the grouping of the first load
        if (firstLoad) {
            firstGroupCount = groups.size
            if (groups.size > 0) {
                lastGroupSize = groups.last().size
            }
        } else {
            if (groups.size > firstGroupCount) {
                groups.subList(firstGroupCount, groups.size).clear()
            }

            if (groups.size > 0) {
                if (groups.last().size > lastGroupSize) {
                    groups.last().subList(lastGroupSize, groups.last().size).clear()
                }
            }
        }

        // group messages
        groups.forEach {
            val representative = it.last()
            val imageChatMessageContent = ImageGroupContent(representative.message)
            imageChatMessageContent.senderInfo = representative.senderInfo
            imageChatMessageContent.images.addAll(it)

            val index = sortedMessages.indexOf(it.first())
            sortedMessages.add(index, imageChatMessageContent)
            sortedMessages.removeAll(it)
        }

        // mark where runs of messages from the same sender start and end
        sortedMessages.forEachIndexed { index, item ->
            val previous = sortedMessages.getOrNull(index - 1)
            val nextMessage = sortedMessages.getOrNull(index + 1)

            if (previous != null) {
                item.isFirstInGroup = !(item.message.sender == previous.message.sender
                        && item.message.senderId == previous.message.senderId
                        && Math.abs(previous.message.createdAt.time - item.message.createdAt.time) <= 5 * 60000)
            } else {
                item.isFirstInGroup = true
            }

            if (nextMessage != null
                && item.message.sender == nextMessage.message.sender
                && item.message.senderId == nextMessage.message.senderId
                && Math.abs(nextMessage.message.createdAt.time - item.message.createdAt.time) <= 5 * 60000
            ) {
                item.isLastInGroup = false
                item.showSender = false
            } else {
                item.isLastInGroup = true
                // The sender is only shown under the last message of a run, and only for other
                // users and the show.
                item.showSender = (item.message.sender == MessageOrigin.OTHER_USER || item.message.sender == MessageOrigin.SHOW)
            }
        }

        messageLiveData.i(sortedMessages)
    }

    /**
     * Gives sources a new ChatHeader built from the current chat, show, cover image meta and
     * users; does nothing until both chatInfo and showInfo are set.
     */
    fun refreshShowCover() {
        val chat = chatInfo
        val show = showInfo
        if (chat == null || show == null) {
            return
        }

        val item = ChatHeader(chat, show)
        // The cover meta is null until it is loaded; coverImageCallback reruns this method to pick
        // it up.
        item.coverImageMeta = imageMetaMap[ImageMetaKey(ImageType.SHOW_COVER.name, show.id)]

        val appUserId = appUserService.appUser?.userId
        item.users = buildUserItems(chat.chat, appUserId)

        sources.i(item)
    }

    // What the chat screen (ChatFragment) observes and calls, under its names: the grouped
    // messages, the queued photos, the info items (show header first), the messages taken out of
    // the chat, the video to play once, the survey answers by survey and question
    @Suppress("UNCHECKED_CAST")
    val chatMessages: androidx.lifecycle.LiveData<List<app.model.ChatMessageContent>?> get() = messageLiveData as androidx.lifecycle.LiveData<List<app.model.ChatMessageContent>?>
    @Suppress("UNCHECKED_CAST")
    val queuedChatMessages: androidx.lifecycle.LiveData<List<app.model.PhotoItem>?> get() = queueLiveData as androidx.lifecycle.LiveData<List<app.model.PhotoItem>?>
    @Suppress("UNCHECKED_CAST")
    val infoItems: androidx.lifecycle.LiveData<List<app.model.ChatItem>?> get() = displayItems as androidx.lifecycle.LiveData<List<app.model.ChatItem>?>
    /**
     * Each removal is copied from an Iterable into a List.
     */
    val removedChatMessages: androidx.lifecycle.LiveData<List<ChatMessage>> = deletedMessages.map { it.toList() }
    @Suppress("UNCHECKED_CAST")
    val autoPlayVideoMessage: androidx.lifecycle.LiveData<ChatMessage?> get() = navigationEvent as androidx.lifecycle.LiveData<ChatMessage?>
    /**
     * The same map updateSurveyAnswer edits, not a copy.
     */
    val surveyAnswers get() = surveyAnswerMap

    /**
     * Delegates to the companion function, which rebuilds every chat and info item.
     */
    fun refreshChatMessages() = refreshChatMessages(this)

    /** Whether the app user is in the open chat, from the chat's stored state (JOINED until one is stored). */
    val chatPresenceState: androidx.lifecycle.LiveData<types.ChatPresenceState> =
        sources.map { (chatInfo?.member?.state ?: types.ChatPresenceState.JOINED) }

    /**
     * The show whose store observeShow is already observing.
     */
    private var observedShowId: Long? = null

    /** The chat screen's header content (chat, show, cover, users), as refreshShowCover posts it. */
    @Suppress("UNCHECKED_CAST")
    val chatContent: androidx.lifecycle.LiveData<content.ChatHeader?> get() = sources as androidx.lifecycle.LiveData<content.ChatHeader?>

    /** The open chat with the device's state of it, under the chat screen's name. */
    val chatWithState: relation.ChatDetail? get() = chatInfo

    /** The chat screen is shown (true) or hidden: socket events for the open chat are taken while it is shown. */
    fun setChatVisible(visible: Boolean) {
        // Stored in the shared channelState, where isChatActive reads it back.
        channelState.chatOpen = visible
    }

    /** Fetches the chat's messages now (on the next poll), giving [trigger] as the reason. */
    fun refreshChatMessages(trigger: FetchReason) {
        // lastFetchTime 0 makes the next poll's interval check pass for any interval; a pending
        // socket event still replaces the trigger with SOCKET_EVENT, and the polling path keeps
        // only OPEN_CHAT or SOCKET_CONNECTION.
        chatMessageService.fetchReason = trigger
        chatMessageService.lastFetchTime = 0L
        pollChatMessages()
    }

    /** Tracks that the chat [chatId] was opened from a notification ([source]: in the app, else a push). */
    fun trackRedirectFromNotification(chatId: Long, source: d.NotificationSource, tracker: app.analytics2.AnalyticsTracker) {
        // The show is added when known; the chat only when the loaded chat is the one the
        // notification opened.
        val params = app.analytics2.EventParams().params
        showInfo?.let { app.analytics2.TrackingHelper.addShow(params, it) }
        chatInfo?.chat?.takeIf { it.id == chatId }?.let { app.analytics2.TrackingHelper.addChat(params, it) }
        tracker.track(
            if (source == d.NotificationSource.IN_APP) app.event.EventType.IN_APP_NOTIFICATION_OPEN else app.event.EventType.PUSH_NOTIFICATION_OPEN,
            params,
        )
    }

    /** Starts observing the open chat (set in chatId) with its stored state and messages; its show follows once the chat is known. */
    fun startObservingChat() {
        // Needs chatId set first; without it nothing is observed.
        val id = chatId ?: return
        sources.l(chatService.chatDao.observeChatDetail(id), FunctionDelegate(chatCallback, 22))
        // The chat's stored messages, again whenever they change (ChatStateUpdater kind 10)
        val chatMessageDao = chatMessageService.chatMessageDao
        // One bound argument, the chat id, at index 1; rows come ordered by sortOrder, then
        // messageTime, then uuid.
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM chat_message WHERE chatId = ? order by sortOrder asc, messageTime asc, uuid asc", 1)
        query.bindLong(1, id)
        // Room's invalidation tracker reruns the query whenever the chat_message table changes,
        // running it in a transaction.
        val messages = chatMessageDao.db.invalidationTracker.createLiveData(
            arrayOf("chat_message"), true, app.chat.dao.ChatMessageLoader(chatMessageDao, query, 1))
        sources.l(messages, FunctionDelegate(ChatStateUpdater(this, 10), 22))
    }

    /** Observes show [showId] (once) for the header and the show's messages' sender. */
    fun observeShow(showId: Long) {
        // Repeated calls for the same show are ignored; another id is observed as well and becomes
        // the remembered one.
        if (observedShowId == showId) return
        observedShowId = showId
        sources.l(showService.showDao.observeShow(showId), FunctionDelegate(showCallback, 22))
    }

    /** Remembers the tab the user is on (page 0 = info, 1 = chat) in the chat's local state. */
    fun setSelectedPage(page: Int) {
        // Does nothing until the chat record is loaded; page 0 means the info tab and any other
        // page the chat tab, written only when it differs from the stored tab.
        val member = chatInfo?.member ?: return
        val tab = if (page == 0) app.enums.ChatTab.INFO_TAB else app.enums.ChatTab.CHAT_TAB
        if (member.lastOpenedTab != tab) {
            chatService.updateChatMember(member.copy(lastOpenedTab = tab))
        }
    }

    companion object {
        @JvmStatic
        fun createSurveyMessages(survey: ChatMessageWithAnswers, answerMap: Map<Long, List<SurveyAnswer>>, player: Long): ArrayList<SurveyAnswer> {
            var result = ArrayList<SurveyAnswer>()
            survey.questions.forEach { questionWithOptions ->
                val question = questionWithOptions.question
                val max = question.max
                val min = question.min
                val value = question.defaultValue
                val id = question.id

                // A question stored with an empty list gets a blank answer just like a question
                // never stored.
                if (answerMap.containsKey(id)) {
                    answerMap[id]?.forEach {
                        result += it
                    }
                    if (answerMap[id]?.size == 0) {
                        val answer = SurveyAnswer(id, player)
                        if (question.selectorType == SelectorOption.SLIDER) {
                            // Sliders default to defaultValue, else to the rounded midpoint: min
                            // 1, max 10 gives rint(5.5) = 6, while min 0, max 5 gives rint(2.5) =
                            // 2, as rint rounds halves to even.
                            answer.sliderValue = value ?: Math.rint((max + min).toDouble() / 2).toInt()
                        }
                        result += answer
                    }

                } else {
                    val answer = SurveyAnswer(id, player)
                    if (question.selectorType == SelectorOption.SLIDER) {
                        answer.sliderValue = value ?: Math.rint((max + min).toDouble() / 2).toInt()
                    }
                    result += answer
                }

                // order the answers like the options of the question
                val optionOrder = survey.questions.firstOrNull { it.question.id == question.id }?.options
                    ?.sortedWith(B0_2(1))
                    ?.withIndex()
                    ?.associate { "${it.value.questionId}-${it.value.value}" to it.index }
                if (optionOrder != null) {
                    result = ArrayList(result.sortedWith(AnswerOrderComparator(2, optionOrder)))
                }
            }
            return result
        }

        @JvmStatic
        fun refreshChatMessages(viewModel: ChatViewModel) {
            with(viewModel) {
                val toFetch = ArrayList<String>()
                val userIds = ArrayList<Long>()
                val surveyUuids = ArrayList<String>()
                val purchasedItemCollectionUuids = ArrayList<String>()
                val shopProductUuids = ArrayList<String>()
                val countdownClockUuids = ArrayList<String>()

                messages?.forEach {
                    var inChat = false
                    var inInfo = false
                    var imageMetaLoad = false

                    // Chat items: a message whose content is not cached yet, or whose cached
                    // content has an older updatedAt, needs its image metadata loaded again.
                    if (!it.isInfo && it.type().showInChat) {
                        inChat = true
                        imageMetaLoad = chatMessageContentMap[it.uuid]?.message?.updatedAt?.let { loaded -> loaded < it.updatedAt } ?: true
                    }

                    // Info items follow the same rule, written with != false so that a missing
                    // entry (null) also counts as needing a load.
                    if (it.isInfo && it.type().showInInfo) {
                        inInfo = true
                        if (infoMessageContentMap[it.uuid]?.message?.updatedAt?.let { loaded -> loaded < it.updatedAt } != false) {
                            imageMetaLoad = true
                        }
                    }

                    if (inChat || inInfo) {
                        val item = ChatMessageContent(it)

                        // A cached survey gets all its answers flattened in question order;
                        // otherwise its uuid is queued once unless it was requested before.
                        if (it.type == MessageType.SURVEY) {
                            surveyMap[it.uuid]?.let { messageWithAnswers ->
                                item.survey = messageWithAnswers
                                item.surveyAnswers = messageWithAnswers.questions.map { answer ->
                                    val uuid = messageWithAnswers.survey.uuid
                                    val questionId = answer.question.id
                                    surveyAnswerMap[uuid]?.get(questionId)?.toList()
                                }.flatMap { answers ->
                                    answers ?: listOf()
                                }
                            } ?: run {
                                // A survey message without a uuid fails on the !! here; the same
                                // holds for the other record types below.
                                if (!requestedSurveyUuids.contains(it.uuid) && !surveyUuids.contains(it.uuid)) {
                                    surveyUuids += it.uuid!!
                                }
                            }
                        }

                        if (it.type == MessageType.PURCHASED_ITEM_COLLECTION) {
                            purchasedItemCollectionMap[it.uuid]?.let { offer ->
                                item.purchasedItemCollection = offer
                            } ?: run {
                                if (!purchasedItemCollectionIds.contains(it.uuid) && !purchasedItemCollectionUuids.contains(it.uuid)) {
                                    purchasedItemCollectionUuids += it.uuid!!
                                }
                            }

                            // Purchased item collections also carry the chat's users: members that
                            // are in userMap (app user marked APP_USER), then invited users in
                            // userMap marked INVITATION_USER, each with its profile image meta.
                            val appUserId = appUserService.appUser?.userId
                            val chat = chatInfo?.chat
                            val savedUsers = userMap
                            val userImageMetas = imageMetaMap

                            val chatUsers = ArrayList<ChatUserInfo>()
                            chat?.memberIds?.forEach { playerId ->
                                savedUsers[playerId]?.let { user ->
                                    val status = if (appUserId != null && appUserId == user.id) AppUserEvent.APP_USER else AppUserEvent.CHAT_USER
                                    val chatUser = ChatUserInfo(user, status)
                                    chatUser.imageMeta = userImageMetas[ImageMetaKey(ImageType.USER_PROFILE.name, user.id)]

                                    if (user.imageUrl != null) {
                                        chatUser.placeholder = null
                                    }

                                    chatUsers.add(chatUser)
                                }
                            }

                            chat?.invitedUserIds?.forEach { playerId ->
                                savedUsers[playerId]?.let { user ->
                                    val chatUser = ChatUserInfo(user, AppUserEvent.INVITATION_USER)
                                    chatUser.imageMeta = userImageMetas[ImageMetaKey(ImageType.USER_PROFILE.name, user.id)]
                                    if (user.imageUrl != null) {
                                        chatUser.placeholder = null
                                    }

                                    chatUsers.add(chatUser)
                                }
                            }

                            // Invited contacts only fill a TreeMap's keys, ordered by
                            // Comparators.stringComparator and with contacts that compare equal
                            // kept once.
                            val invitedContacts = TreeMap<String, Any?>(Comparators.stringComparator)
                            chat?.invitedContacts?.forEach { contact ->
                                invitedContacts[contact] = null
                            }
                            chatUsers.sortWith(ChatUserInfo.COMPARATOR)
                            item.chatUsers = ChatUsers(chatUsers, invitedContacts)
                        }

                        if (it.type == MessageType.SHOP_PRODUCT) {
                            shopProductMap[it.uuid]?.let { offer ->
                                item.shopProduct = offer
                            } ?: run {
                                if (!shopProductIds.contains(it.uuid) && !shopProductUuids.contains(it.uuid)) {
                                    shopProductUuids += it.uuid!!
                                }
                            }
                        }

                        if (it.type == MessageType.COUNTDOWN_CLOCK) {
                            countdownClockMap[it.uuid]?.let { timetable ->
                                item.timetable = timetable
                            } ?: run {
                                if (!countdownClockIds.contains(it.uuid) && !countdownClockUuids.contains(it.uuid)) {
                                    countdownClockUuids += it.uuid!!
                                }
                            }
                        }

                        // A message needs image metadata when its type has an image, or when it is
                        // a survey whose survey has an image.
                        if (if (item.message.type.hasImage) true else {
                                if (item.message.type == MessageType.SURVEY) {
                                    item.survey?.survey?.hasImage ?: false
                                } else {
                                    false
                                }
                            }) {
                            // Already requested: the cached meta is attached and the uuid only
                            // fetched again when the content changed; never requested: it is
                            // fetched now.
                            if (chatMessageIdsPending.contains(it.uuid)) {
                                item.imageMeta = imageMetaMap[ImageMetaKey(ImageType.CHAT_MESSAGE.name, it.uuid!!)]
                                if (imageMetaLoad) {
                                    toFetch += it.uuid!!
                                }
                            } else {
                                toFetch += it.uuid!!
                            }
                        }

                        if (it.sender == MessageOrigin.OTHER_USER) {
                            userMap[it.senderId]?.let { user ->
                                item.senderInfo = SenderInfo("~" + user.name, imageMetaMap[ImageMetaKey(ImageType.USER_PROFILE.name, user.id)])
                            } ?: run {
                                if (!requestedUserIds.contains(it.senderId) && !userIds.contains(it.senderId)) {
                                    userIds += it.senderId
                                }
                            }
                        } else if (it.sender == MessageOrigin.SHOW) {
                            showInfo?.let { show ->
                                val showName = if (show.displayName.isNotEmpty()) show.displayName else show.name
                                item.senderInfo = SenderInfo(showName, imageMetaMap[ImageMetaKey(ImageType.SHOW_COVER.name, show.id)])
                            }
                        }

                        // Content is stored under the message uuid, replacing the previous item.
                        if (inChat) {
                            chatMessageContentMap[it.uuid!!] = item
                        }

                        if (inInfo) {
                            infoMessageContentMap[it.uuid!!] = item
                        }
                    }
                }

                // Uuids are marked pending before the load starts, so a refresh during the load
                // does not request them again.
                if (toFetch.isNotEmpty()) {
                    chatMessageIdsPending.addAll(toFetch)
                    chatMessageService.loadImageMetas(toFetch, chatMessageImageMetaUpdater, failureCallback)
                }

                if (userIds.isNotEmpty()) {
                    loadUsers(userIds)
                }

                // Each record load only starts when at least one uuid is new; the whole batch is
                // then recorded and its stored records observed with an updater of the matching
                // kind (2 surveys, 0 purchased items, 1 shop products, 3 countdown clocks).
                if (surveyUuids.isNotEmpty() && !requestedSurveyUuids.containsAll(surveyUuids)) {
                    requestedSurveyUuids.addAll(surveyUuids)
                    val surveys = surveyService.surveyDao.getByChatMessageUuids(surveyUuids)
                    sources.l(surveys, FunctionDelegate(ChatStateUpdater(this, 2), 22))
                }

                if (purchasedItemCollectionUuids.isNotEmpty() && !purchasedItemCollectionIds.containsAll(purchasedItemCollectionUuids)) {
                    purchasedItemCollectionIds.addAll(purchasedItemCollectionUuids)
                    val purchasedItemCollections =
                        purchasedItemCollectionService.purchasedItemCollectionDao.getByChatMessageUuids(purchasedItemCollectionUuids)
                    sources.l(purchasedItemCollections, FunctionDelegate(ChatStateUpdater(this, 0), 22))
                }

                if (shopProductUuids.isNotEmpty() && !shopProductIds.containsAll(shopProductUuids)) {
                    shopProductIds.addAll(shopProductUuids)
                    val shopProducts = shopProductService.shopProductDao.getByChatMessageUuids(shopProductUuids)
                    sources.l(shopProducts, FunctionDelegate(ChatStateUpdater(this, 1), 22))
                }

                if (countdownClockUuids.isNotEmpty() && !countdownClockIds.containsAll(countdownClockUuids)) {
                    countdownClockIds.addAll(countdownClockUuids)
                    val timetables = timetableService.timetableDao.getByChatMessageUuids(countdownClockUuids)
                    sources.l(timetables, FunctionDelegate(ChatStateUpdater(this, 3), 22))
                }

                // the first video that still has to be played is opened once
                val videoMessage = messages?.firstOrNull {
                    it.type() == MessageType.VIDEO && it.autoplay && (it.flags and 1) != 1
                }
                if (videoMessage != null && !videoEventSent) {
                    navigationEvent.i(videoMessage)
                    videoEventSent = true
                }

                // refresh group messages
                groupMessages(false)
                val items = ArrayList<Any>(
                    groupCarouselMessagesUseCase(infoMessageContentMap.values).sortedWith(B0_2(3))
                )
                items.add(0, showHeader)
                displayItems.i(items)
            }
        }

        @JvmStatic
        fun refreshQueueItems(viewModel: ChatViewModel) {
            with(viewModel) {
                // The same list as queueIdsPending, so the += below marks the id as loading in the
                // model itself.
                val loadImageMetaForQueueItemIds = queueIdsPending
                val results = ArrayList<PhotoItem>()
                queueItems?.forEach {
                    val item = PhotoItem(it)
                    if (it.type == QueueItemType.ADD_CHAT_MESSAGE_WITH_PHOTO) {
                        if (loadImageMetaForQueueItemIds.contains(it.id)) {
                            item.imageMeta = imageMetaMap[ImageMetaKey(ImageType.QUEUE_ITEM.name, it.id)]
                        } else {
                            loadImageMetaForQueueItemIds += it.id
                            queueService.imageMetaLoader.load(
                                ImageMetaKey(ImageType.QUEUE_ITEM.name, it.id),
                                queueImageMetaUpdater,
                                failureCallback
                            )
                        }
                    }
                    results += item
                }
                queueLiveData.i(results)
            }
        }

        @JvmStatic
        fun refreshShowHeader(viewModel: ChatViewModel) {
            with(viewModel) {
                val chat = chatInfo
                val show = showInfo
                if (chat == null || show == null) {
                    return
                }

                showHeader.show = show
                showHeader.backgroundImageMeta = imageMetaMap[ImageMetaKey(ImageType.SHOW_BACKGROUND.name, show.id)]

                val appUserId = appUserService.appUser?.userId
                showHeader.users = buildUserItems(chat.chat, appUserId)

                val items = ArrayList<Any>(
                    groupCarouselMessagesUseCase(infoMessageContentMap.values).sortedWith(B0_2(3))
                )
                items.add(0, showHeader)
                displayItems.i(items)
            }
        }
    }

    // What the chat screen reads for the location permission: where the chat asks the screen
    // to request it, and the holder of the app-user service that stores the answer (this model)
    val locationPermissionAction = androidx.lifecycle.MutableLiveData<b0.LocationPermissionAction?>()
    /**
     * Returns this model itself.
     */
    val permissionService: ChatViewModel get() = this

    // The names ChatStateUpdater kind 9 (the chat record as it arrives) uses: the record (the
    // open chat with its state), where failures go, whether the first record was handled, where
    // the show's images go, the chat's messages loaded, whether the chat screen is shown, and the
    // message sources loaded so far
    var showRecord: relation.ChatDetail?
        get() = chatInfo
        set(value) { chatInfo = value }
    val errorCallback: (Any?) -> Unit get() = failureCallback
    var isInitialized = false
    /**
     * Both image callbacks ignore their argument and rebuild from imageMetaMap.
     */
    val coverImageCallback: (Any?) -> Unit = { refreshShowCover() }
    val backgroundImageCallback: (Any?) -> Unit = { refreshShowHeader(this) }
    /**
     * Same as a poll: fetches only when the current interval has passed.
     */
    fun loadChatContent() = pollChatMessages()
    val isChatActive: Boolean get() = channelState.chatOpen
    val loadedSources = HashSet<Long>()
    /**
     * Polls only when at least one id was not loaded before, since addAll returns false when the
     * set did not change.
     */
    fun loadSources(sources: List<Long>) {
        if (loadedSources.addAll(sources)) pollChatMessages()
    }

    // The message list's row filter (app/close/misc/DispatchLambda)
    /** A row is removed when no message of the loaded list has its uuid any more. */
    fun isRemovedMessage(item: app.users.MessageItem, messages: List<app.users.MessageItem>): Boolean =
        messages.none { it.message.uuid == item.message.uuid }
}
