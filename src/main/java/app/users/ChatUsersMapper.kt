/*
 * Turns an AllUsers or a Chat into derived results, dispatching on kind. Kind 0 takes an AllUsers,
 * requests a profile image for every user in both lists, and passes the result with a
 * ContactCallback to s0_2.n. Any other kind takes a Chat, looks up its users and invited users by
 * id, converts the pair with PropertyGetter.toAllUsers, routes that through a kind-0 mapper via
 * s0_2.t, and combines it with the image map from the contacts loader.
 */
package app.users

import contacts.ContactCallback
import app.image.ImageKey
import dialogs.DialogButtonHolder
import livedata.LiveDataCombiner
import app.chat.sync.ChatSyncCoroutine
import app.chat.sync.ContactsLoader
import app.chat.sync.ImageCacheManager
import app.chat.sync.UserRepository
import chats.ChatUsersCombiner
import handlers.LiveDataErrorHandler
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineLauncher
import app.coroutine.CoroutineScopes
import app.model.Chat
import app.model.PropertyGetter
import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2
import app.model.ImageType

// kind 0 loads the profile images of all users; any other kind loads a chat's users together with the image map.
class ChatUsersMapper(val repository: DialogButtonHolder, val kind: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0 -> {
                val userLists = data as AllUsers
                // Keys follow userList order and then invitedUserList order; an id present in both
                // lists yields a key for each.
                val imageResources = userLists.userList.map { user -> ImageKey(ImageType.USER_PROFILE.name, user.id) } +
                    userLists.invitedUserList.map { user -> ImageKey(ImageType.USER_PROFILE.name, user.id) }

                // Both sinks feed this LiveData: sink 0 passes the loaded list, sink 1 passes an
                // empty list on an ErrorResult, so a failed load still yields a value.
                val liveData = Y_2<Any?>()
                (repository.imageCache as ImageCacheManager).requestImages(imageResources,
                    ResultSink(liveData, 0),
                    ResultSink(liveData, 1))

                return s0_2.n(liveData, ContactCallback(3, userLists))
            }

            else -> {
                val chat = data as Chat
                val users = (repository.userRepository as UserRepository).userDao.findByIds(chat.userIds)
                // Invited users are passed to combine before regular users.
                val allUsers = s0_2.t(s0_2.n(LiveDataCombiner.combine((repository.userRepository as UserRepository).userDao.findByIds(chat.invitedUserIds), users), PropertyGetter.toAllUsers), ChatUsersMapper(repository, 0))

                val contactsLoader = repository.contactsLoader as ContactsLoader
                val imageMap = Y_2<Any?>()
                val onImages = ResultSink(imageMap, 2)
                // onError, like onImages, targets imageMap; it is only handed on when no cached
                // map exists.
                val onError = LiveDataErrorHandler(13, imageMap)
                // Use the cached map when present, otherwise load it in the background
                val cache = contactsLoader.cache
                if (cache != null) {
                    onImages.invoke(cache)
                } else {
                    CoroutineLauncher.launch(CoroutineScopes.global, CoroutineDispatchers.background, null, ChatSyncCoroutine(contactsLoader, onImages, onError, null), 2)
                }

                return s0_2.n(LiveDataCombiner.combine(allUsers, imageMap), ChatUsersCombiner(4, repository, chat))
            }
        }
    }
}
