/*
 * Requests the smart-access status for one chat. It resolves the last updated user, the chat and
 * its show, then passes the user's timeZone, the show's passCode and the chat's publicId to
 * smartAccessApi.getStatus. The reply goes to a SmartAccessCallback in mode 1, which decrypts it
 * as a status string.
 */
package app.chat.sync

import app.dispatch4.ActionLambda
import com.garnoro.close.utils.LogForCrashlyticsException

class GetStatusSuspend(private val chatId: Long, private val repository: AppServices, private val callback: ActionLambda, private val resultHandler: Callback) {
    fun run() {
        val repository = repository
        val appUser = repository.lastUpdatedUser
        val chat = repository.getChatById(chatId)
        if (chat != null) {
            val show = repository.getShowById(chat.showId)
            if (appUser != null && show != null) {
                val clus = appUser.timeZone
                val passCode = show.passCode
                val publicId = chat.publicId

                // Only a missing timeZone is logged. A missing chat, user or show ends the call
                // silently, with no request.
                if (clus != null) {
                    repository.smartAccessApi.getStatus(clus, passCode, publicId, SmartAccessCallback(repository, chat, callback, 1), resultHandler)
                } else {
                    LogForCrashlyticsException("getStatus clus does not exists", null)
                    ZERO
                }
            }
        }
    }
}
