/*
 * Passes deep-link query parameters into a chat's show-flow storage through the chat API, and
 * saves local chat state off the calling thread. applyDeepLinkParams reads the saved deep-link
 * query string from preferences and keeps only the ctm_ parameters. It sends them with a
 * dispatching callback and a failure handler, and skips the call when none are left.
 */
package app.chat.sync

import kotlinx.coroutines.launch
import android.app.Application
import android.net.Uri
import app.chat.dao.ChatDao
import app.chat.dao.ChatMessageDao
import app.chat.dao.LocalChatStateDao
import app.model.Chat
import app.model.PropertyGetter
import app.prefs.BundleFactory
import app.profile.startnumber2.DispatchingLambda
import com.garnoro.close.api.facade.ChatApiFacade

class ChatDeepLinkService(val application: Application,
                          val chatDao: ChatDao,
                          private val chatApiFacade: ChatApiFacade,
                          val localChatStateDao: LocalChatStateDao,
                          private val chatMessageDao: ChatMessageDao,
                          private val purchasedItemCollectionService: PurchasedItemCollectionService,
                          private val imageService: ImageService) {
    fun applyDeepLinkParams(chat: Chat) {
        // A placeholder base URL lets Uri parse the raw query string; e.g. "ctm_a=1&x=2" gives
        // {ctm_a=1, x=2}, and the case-insensitive prefix filter keeps {ctm_a=1}.
        val queryParamMap = BundleFactory
            .getPreferences(application)
            .getString(
                "com.garnoro.close.DEEPLINK_QUERY",
                null
            )
            .takeIf { !it.isNullOrEmpty() }
            ?.let { Uri.parse("http://some/url?$it") }
            ?.let { uri ->
                uri.queryParameterNames.mapNotNull { key ->
                    key to (uri.getQueryParameter(key) ?: return@mapNotNull null)
                }.toMap(HashMap<String, String>())
            }
            ?.filter { (key, _) ->
                key.startsWith("ctm_", ignoreCase = true)
            }
        // The elvis return leaves before the API call when the preference is missing or empty, or
        // when it holds no ctm_ key.
        chatApiFacade.setShowFlowStorageValues(
            chat.id,
            chat.showId,
                queryParamMap
                    ?.takeIf { it.isNotEmpty() }
                    ?: return,
            DispatchingLambda(12, this),
                PropertyGetter.setShowFlowStorageFailure
        )
    }

    /** Stores the device's changed state of a chat (unread counts, last tab, presence) off the main thread. */
    /** The chat screen's name for updateChatMember. */
    fun updateLocalChatState(state: entities.LocalChatState) = updateChatMember(state)

    fun updateChatMember(state: entities.LocalChatState) {
        // The launch returns at once; the insert is tied to no lifecycle and nothing waits for it
        // to finish.
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) { localChatStateDao.insertLocalChatState(state) }
    }
}
