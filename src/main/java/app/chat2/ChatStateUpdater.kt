/*
 * Feeds LiveData observer values into ChatViewModel; the branch number given at construction
 * decides what type obj1 is cast to and which view model state changes. Most branches merge the
 * new data into a keyed map and then call a ChatViewModel refresh to rebuild the displayed items.
 * Branch 9 also runs one-time setup when the first chat detail arrives. During that setup it adds
 * further sources to messageLiveData, including a ChatStateUpdater with branch 12 for the show.
 * Each instance must observe a source whose values match its branch's casts.
 */
package app.chat2

import androidx.lifecycle.Observer
import app.chat.callback.SurveyAnswersCallback
import app.error.ErrorType
import app.failure.ErrorResult
import app.failure.TypedError
import app.model.ImageType
import app.model.ChatMessage
import app.model.ImageMeta
import app.model.QueueItem
import app.model.Show
import app.model.User2
import app.model.relation.ChatMessageWithAnswers
import app.model.relation.PurchasedItemCollectionRelation
import app.model.relation.ShopProductRelation
import relation.ChatDetail as ShowRecord
import app.model.relation.TimetableRelation
import com.google.android.gms.measurement.internal.B0_2

// Observer callbacks that update the chat view model state, selected by [branch].
class ChatStateUpdater(
    private val viewModel: ChatViewModel,
    private val branch: Int,
) : (Any?) -> Unit {
    override operator fun invoke(obj1: Any?) {

        val vm = viewModel
        when (branch) {
            0 -> {
                val chatMessagePurchasedItemCollection = obj1 as List<PurchasedItemCollectionRelation>?
                if (chatMessagePurchasedItemCollection != null) {
                    // Each collection id maps to its first purchased item only, and an empty
                    // purchasedItems list throws here. When an id repeats, associateBy keeps the
                    // last entry.
                    val itemsById = chatMessagePurchasedItemCollection.associateBy(
                        { it.chatMessagePurchasedItemCollection.id },
                        { it.purchasedItems[0] }
                    )
                    vm.purchasedItemCollectionMap.putAll(itemsById)
                    ChatViewModel.refreshChatMessages(vm)
                }
                return
            }
            1 -> {
                val chatMessageShopProductCollection = obj1 as List<ShopProductRelation>?
                if (!(chatMessageShopProductCollection == null || chatMessageShopProductCollection.isEmpty())) {
                    val productsById = chatMessageShopProductCollection.associateBy(
                        { it.chatMessageShopProduct.id },
                        { it.shopProductFullList[0] }
                    )
                    vm.shopProductMap.putAll(productsById)
                    ChatViewModel.refreshChatMessages(vm)
                }
                return
            }
            2 -> {
                val chatMessageWithAnswersCollection = obj1 as List<ChatMessageWithAnswers>?
                if (chatMessageWithAnswersCollection != null) {
                    // Every survey with a null uuid gets the same key, so only the last of them is
                    // kept.
                    val answersById = chatMessageWithAnswersCollection.associateBy { it.chatMessageSurvey.uuid.orEmpty() }
                    vm.surveyMap.putAll(answersById)
                    ChatViewModel.refreshChatMessages(vm)
                    val chatId = vm.chatId
                    val msgSources = vm.observedSurveyIds
                    // Answers are observed only once a chat id is known. observedSurveyIds gives
                    // each survey id a single answers source across all emissions.
                    if (chatId != null)
                        for (chatMessageWithAnswers in chatMessageWithAnswersCollection) {
                            if (!msgSources.contains(chatMessageWithAnswers.chatMessageSurvey.surveyId)) {
                                msgSources.add(chatMessageWithAnswers.chatMessageSurvey.surveyId)
                                vm.messageLiveData.addSource(
                                        vm.surveyService.getSurveyAnswers(chatId, chatMessageWithAnswers.chatMessageSurvey.surveyId),
                                        Observer(SurveyAnswersCallback(3, chatMessageWithAnswers, vm)))
                            }
                        }
                }
                return
            }
            3 -> {
                val chatMessageTimetableCollection = obj1 as List<TimetableRelation>?
                if (!(chatMessageTimetableCollection == null || chatMessageTimetableCollection.isEmpty())) {
                    val timetablesById = chatMessageTimetableCollection.associateBy(
                        { it.chatMessageTimetable.id },
                        { it.timetableFullList[0] }
                    )
                    vm.countdownClockMap.putAll(timetablesById)
                    ChatViewModel.refreshChatMessages(vm)
                }
                return
            }
            4 -> {
                val userMap = vm.userMap
                val userCollection = obj1 as List<User2>?
                if (userCollection != null) {
                    val usersById = userCollection.associateBy { it.id }
                    userMap.putAll(usersById)
                    // Profile images are requested for every user in the map, including users kept
                    // from earlier emissions, not only the new ones.
                    if (!userMap.isEmpty()) {
                        for (user in userMap.values) {
                            vm.userService.getProfileImage(user, vm.successCallback, vm.failureCallback)
                        }
                    }
                    vm.refreshShowCover()
                    ChatViewModel.refreshShowHeader(vm)
                    ChatViewModel.refreshChatMessages(vm)
                }
                return
            }
            5 -> {
                val mutFileMetas = obj1 as List<ImageMeta>
                val infoMessageContentMap = vm.infoMessageContentMap

                // Each meta is stored by key and also set on the chat and info message contents
                // whose id matches the key's id. This lets contents that are already built show
                // the image.
                for (fileMeta in mutFileMetas) {
                    vm.imageMetaMap[fileMeta.imageKey] = fileMeta
                    val messageContent = vm.chatMessageContentMap[fileMeta.imageKey.id]
                    if (messageContent != null)
                        messageContent.imageMeta = fileMeta
                    val infoMessageContent = infoMessageContentMap[fileMeta.imageKey.id]
                    if (infoMessageContent != null)
                        infoMessageContent.imageMeta = fileMeta
                }
                vm.groupMessages(false)
                // After regrouping, the info list is built from the grouped carousel messages and
                // sorted with this comparator. The show header is then put first, at index 0.
                val items = vm.groupCarouselMessagesUseCase(infoMessageContentMap.values)
                    .sortedWith(B0_2(3))
                    .toMutableList<Any>()
                items.add(0, vm.showHeader)
                // postValue lets this run off the main thread; observers receive the value later.
                vm.displayItems.postValue(items)

                return
            }
            6 -> {
                val fileMeta = obj1 as ImageMeta?
                if (fileMeta != null) {
                    vm.imageMetaMap.put(fileMeta.imageKey, fileMeta)
                }
                // Branches 6 and 7 store metadata the same way but refresh different lists: queue
                // items here, chat messages in 7. The refresh runs even when the meta is null.
                ChatViewModel.refreshQueueItems(vm)
                return

            }
            7 -> {
                val it = obj1 as ImageMeta?
                if (it != null) {
                    vm.imageMetaMap.put(it.imageKey, it)
                }
                ChatViewModel.refreshChatMessages(vm)
                return
            }
            8 -> {
                val result = obj1 as ErrorResult
                // A chat message load error also triggers a home space request; every error still
                // reaches failureCallback.
                if (result is TypedError && result.errorType == ErrorType.GET_CHAT_MESSAGES_ERROR) {
                    vm.appUserService.getHomeSpace(vm.failureCallback)
                }
                vm.failureCallback.invoke(result)
                return
            }
            9 -> {
                val showRecord = obj1 as ShowRecord?
                val showRecords = vm.showRecord
                val oopsCallback = vm.errorCallback
                // The previous chat is read before showRecord is replaced, so its secondary
                // sources and settings can be compared with the new chat's below.
                val oldChat = showRecords?.chat

                vm.showRecord = showRecord

                val newChat = showRecord?.chat
                val newSourceList = newChat?.sources
                // This block runs once per view model. The flag is set before the work, even when
                // the new record or chat is null, so a later non-null record does not repeat the
                // setup.
                if (!vm.isInitialized) {
                    vm.isInitialized = true
                    if (newChat?.showId != null) {
                        val showId = newChat.showId
                        vm.showService.getImage(ImageType.SHOW_COVER, showId, vm.coverImageCallback, oopsCallback)
                        vm.showService.getImage(ImageType.SHOW_BACKGROUND, showId, vm.backgroundImageCallback, oopsCallback)
                        vm.messageLiveData.addSource(
                                vm.showService.showDao.getShowLiveData(newChat.showId),
                            Observer(ChatStateUpdater(vm, 12)))
                    }
                    vm.loadChatContent()
                    if (vm.isChatActive && newChat != null) {
                        vm.chatService.updateChat(newChat)
                    }
                }
                vm.refreshShowCover()
                // Sources reload when the new list holds anything not yet loaded, or when
                // secondary sources or settings differ from the previous chat's. Example: loaded
                // holds a and b and the new list is b and c, so it reloads; a new list of just a,
                // with unchanged secondaries and settings, does not. Both lists are reloaded, not
                // only the changed one.
                if (((newSourceList != null) && (!vm.loadedSources.containsAll(newSourceList)))
                        || (oldChat?.secondarySources != newChat?.secondarySources)
                        || (oldChat?.sourceSettings != newChat?.sourceSettings))
                {
                    newChat?.sources?.let { vm.loadSources(it) }
                    newChat?.secondarySources?.let { vm.loadSources(it) }
                }


                return
            }
            10 -> {
                val chatMessages = obj1 as List<ChatMessage>
                val chatMessageList = vm.messages
                // Removed messages are those in the old list that are absent from the new one, by
                // equality. For old A, B, C and new B, C, D, only A is removed. Before the first
                // emission, messages is null and nothing counts as removed.
                val removedMessages: Iterable<ChatMessage>? = chatMessageList?.minus(chatMessages)

                val chatMessageList1: Iterable<ChatMessage> = removedMessages ?: emptyList()

                // Setting value rather than posting requires this to run on the main thread.
                vm.deletedMessages.value = chatMessageList1
                for (chatMessage in chatMessageList1) {
                    vm.chatMessageContentMap.remove(chatMessage.id)
                    vm.infoMessageContentMap.remove(chatMessage.id)
                }


                // The new list is stored only after the diff, so the next emission is compared
                // against it.
                vm.messages = chatMessages

                ChatViewModel.refreshChatMessages(vm)
                return
            }
            11 -> {
                val latestQueueItems = obj1 as List<QueueItem>?
                val oldQueueItems = vm.queueItems
                // Queue items are compared by their id sequence alone. If the ids come in the same
                // order, the refresh is skipped even when other fields changed, although the
                // stored list is still replaced. A null list and an empty list count as different.
                val oldIds = oldQueueItems?.map { it.id }
                val newIds = latestQueueItems?.map { it.id }
                vm.queueItems = latestQueueItems
                if (oldIds != newIds) {
                    ChatViewModel.refreshQueueItems(vm)
                }
            }
            else -> {
                // Any branch value outside 0 to 11 lands here, such as the 12 wired up in branch
                // 9, and is treated as a Show.
                vm.showInfo = obj1 as Show?
                vm.refreshShowCover()
                ChatViewModel.refreshShowHeader(vm)
            }
        }
    }
}
