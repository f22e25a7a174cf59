/*
 * Handles an asynchronous result whose type depends on kind: kind 0 expects an AccessInfo and
 * turns it into a chat join or an error, while any other kind expects an AppUser and reports its
 * internal id. Errors go to the optional error callback, and when that is null they are dropped.
 */
package app.channel.join

import app.common.UserCoroutine
import app.model.AppUser
import com.garnoro.close.model.transfer.AccessExistingChatInfo
import com.garnoro.close.model.transfer.AccessInfo
import com.garnoro.close.model.transfer.AccessNewShowInfo
import com.garvizo.close.channel.sdk.CloseChannelError

internal class AccessInfoHandler(
    private val service: CloseChannelService,
    private val successCallback: (String) -> Unit,
    private val errorCallback: ((CloseChannelError?) -> Unit)?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
        0 -> {        val accessInfo = result as AccessInfo
                val onError = errorCallback
                if (accessInfo is AccessNewShowInfo) {
                    val show = accessInfo.show
                    // A new show is added as a chat and joined; success is routed through a
                    // UserCoroutine and failure through a JoinResultCallback, both built with kind
                    // 2.
                    service.chatRepository.addChatAndJoin(
                        show,
                        UserCoroutine(service, accessInfo, show, successCallback, 2),
                        JoinResultCallback(
                            service,
                            onError,
                            2,
                        )
                    )
                } else if (accessInfo is AccessExistingChatInfo) {
                    onError?.invoke(CloseChannelError.CLOSE_CHANNEL_ALREADY_EXISTS)
                } else {
                    onError?.invoke(CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST)
                }
        }

        else -> {        val appUser = result as AppUser
                val internalAppUserId = appUser.internalAppUserId
                if (internalAppUserId != null) {
                    // The id is reported before the user is stored, so the success callback has
                    // already run if the insert fails.
                    successCallback.invoke(internalAppUserId)
                    service.appUserDao.insert(service.context, appUser)
                } else {
                    errorCallback?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
                }
        }
    }
    }
}
