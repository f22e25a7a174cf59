package app.chat2

import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import app.chat.dao.PurchasedItemCollectionDao
import app.chat.dao.ShopProductDao
import app.chat.dao.SurveyDao
import app.chat.dao.TimetableFullDao
import app.chat.dao.UserDao
import app.chat.sync.ChatMessageSync
import app.chat.sync.ChatServiceHolder
import app.chat.sync.ImageService
import app.chat.sync.UserRepository
import app.config.RemoteConfig
import app.image.ImageKey
import app.model.ImageType
import app.model.relation.ChatMessageWithPurchasedItemCollections

/*
 * The chat services and DAOs as the chat screen's view model (ChatViewModel, ChatStateUpdater)
 * reads them: the remote settings, image meta loading, users, and the content of chat messages
 * looked up by their uuids (each a LiveData that emits again when the rows change).
 */

/** The chat SDK's remote settings. */
val ChatMessageSync.remoteConfig: RemoteConfig get() = RemoteConfig.instance

/** Loads the images of chat messages [uuids]; [onLoaded] gets the list of metas found or fetched, [onFailure] a failure. */
fun ChatMessageSync.loadImageMetas(uuids: List<String>, onLoaded: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
    imageService.requestImages(ArrayList(uuids.map { ImageKey(ImageType.CHAT_MESSAGE, it) }), onLoaded, onFailure)
}

/** Loads one image's meta (stored, else fetched): [onLoaded] gets the meta, [onFailure] a failure. */
class ImageMetaLoader(private val imageService: ImageService) {
    fun load(key: ImageKey, onLoaded: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
        imageService.requestImage(key, onLoaded, onFailure)
    }
}

/** The queue's image meta loader (queued photos' images). */
val ChatServiceHolder.imageMetaLoader: ImageMetaLoader get() = ImageMetaLoader(imageService)

/**
 * Asks the backend for the users [userIds]. The user table of this version has no insert, so
 * the answers are not stored: the chat shows the users already stored (getByIds).
 */
fun UserRepository.fetchUsers(userIds: List<Long>) {
    for (id in userIds) {
        userApiFacade.getUser(id, {}, {})
    }
}

/** The stored users [userIds], emitted again when the user table changes. */
fun UserDao.getByIds(userIds: List<Long>): LiveData<*> = observeUsersByIds(userIds)

/** The surveys of chat messages [uuids] with their questions and answers. */
fun SurveyDao.getByChatMessageUuids(uuids: List<String>): LiveData<*> = observeSurveysByChatMessageUuids(uuids)

/** The purchased-item collections of chat messages [uuids], one entry per message that has one. */
fun PurchasedItemCollectionDao.getByChatMessageUuids(uuids: List<String>): LiveData<*> {
    val result = MediatorLiveData<List<ChatMessageWithPurchasedItemCollections>>()
    val latest = LinkedHashMap<String, ChatMessageWithPurchasedItemCollections?>()
    for (uuid in uuids) {
        result.addSource(getCollectionsFlow(uuid)) { value ->
            latest[uuid] = value
            result.value = latest.values.filterNotNull()
        }
    }
    return result
}

/** The shop products of chat messages [uuids] with their properties: each message's link with the product it links to (read off the main thread). */
fun ShopProductDao.getByChatMessageUuids(uuids: List<String>): LiveData<*> = observeByChatMessages(uuids)
    .map { links ->
        (links as List<*>).filterIsInstance<app.model.ChatMessageShopProduct>()
            .map { link -> app.model.relation.ShopProductRelation(link, listOfNotNull(getShopProductFullByUuid(link.shopProductUuid))) }
            .filter { it.shopProductFullList.isNotEmpty() }
    }
    .flowOn(kotlinx.coroutines.Dispatchers.IO)
    .asLiveData()

/** The timetables of chat messages [uuids] with their slots. */
fun TimetableFullDao.getByChatMessageUuids(uuids: List<String>): LiveData<*> = observeByChatMessageUuids(uuids)

/** The stored answers of chat [chatId] to survey [surveyId], read off the main thread. */
fun app.chat.sync.SurveyRepository.getSurveyAnswers(chatId: Long, surveyId: Long): LiveData<List<app.model.SurveyAnswer>> =
    androidx.lifecycle.liveData(kotlinx.coroutines.Dispatchers.IO) {
        emit(surveyDao.getSurveyAnswersByChatIdAndSurveyId(chatId, surveyId))
    }

/** Loads [user]'s profile image (stored, else fetched): [onLoaded] gets its meta, [onFailure] a failure. */
fun UserRepository.getProfileImage(user: app.model.User, onLoaded: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
    imageService.requestImage(ImageKey(ImageType.USER_PROFILE, user.id), onLoaded, onFailure)
}

/** Asks the backend for the app user's home space again (after a failed messages fetch); [onFailure] gets a failure. */
fun app.chat.sync.AppUserManager.getHomeSpace(onFailure: (Any?) -> Any?) {
    apiFacade.getHomeSpace({}, { onFailure(it) })
}

// What ChatStateUpdater kind 9 (the chat record's first arrival) calls: a show's cover or
// background image (stored, else fetched), the stored show observed, the chat stored again
/** Loads show [showId]'s image of [type]: [onLoaded] gets its meta, [onFailure] a failure. */
fun app.chat.sync.ShowService.getImage(type: ImageType, showId: Long, onLoaded: (Any?) -> Any?, onFailure: (Any?) -> Any?) {
    imageService.requestImage(ImageKey(type, showId), onLoaded, onFailure)
}

/** Show [showId] as stored, observed. */
fun app.chat.dao.ShowDao.getShowLiveData(showId: Long) = observeShow(showId)

/** Stores [chat] (the open chat's latest record) in place of the stored one. */
fun app.chat.sync.ChatDeepLinkService.updateChat(chat: app.model.Chat) {
    kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { chatDao.insertChat(chat) }
}
