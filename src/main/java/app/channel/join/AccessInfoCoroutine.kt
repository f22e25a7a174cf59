/*
 * Stores the publisher and show carried by a new-show access result in the local database, then
 * hands the chat to the service for syncing on the main dispatcher. Each record is inserted when
 * absent and rewritten only when it differs by equality from the stored copy. The publisher is
 * written before the show, and the sync starts only after both writes finish.
 */
package app.channel.join

import app.model.Chat
import app.model.Show
import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccessInfoCoroutine(
    private val service: CloseChannelService,
    private val accessInfo: AccessInfo,
    private val newShow: Show,
    private val newChat: Chat,
    private val callback: ((Chat) -> Unit)?
) {
    suspend fun run() {

        // Callers must pass an AccessNewShowInfo; any other AccessInfo makes this cast throw.
        val newPublisher = (accessInfo as AccessNewShowInfo).publisher
        val publisherDao = service.publisherSynchronizer.publisherDao
        val existingPublisher = publisherDao.getPublisher(newPublisher.id)

        if (existingPublisher != null) {
            if (existingPublisher != newPublisher) {
                publisherDao.update(newPublisher)
            }
        } else {
            publisherDao.insert(newPublisher)
        }

        val showService = service.showService
        val showDao = showService.showDao
        val imageService = showService.imageService
        val existingShow = showDao.getShow(newShow.id)

        if (existingShow != null) {
            if (existingShow != newShow) {
                showDao.updateShow(newShow)
            }
            // Public images are saved in both branches, even when the stored show is unchanged.
            imageService.savePublicImages(newShow.avatarUrl)
        } else {
            showDao.insertShow(newShow)
            imageService.savePublicImages(newShow.avatarUrl)
        }

        withContext(Dispatchers.Main) {
            service.syncChat(newChat, newShow, callback)
        }
    }
}
