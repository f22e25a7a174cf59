/*
 * Handles a single observed value, interpreted by type. Type 0 passes a location permission state
 * to the fragment. Any other type treats the value as a nullable socket-connected flag.
 */
package app.chat

import app.chat2.ChatViewModel
import com.garnoro.close.ui.chat.ChatFragment
import events.CallTrigger
import permission.PermissionState

class ChatPermissionObserver(val chatFragment: ChatFragment, val chatViewModel: ChatViewModel, val type: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        if (type == 0) {
            chatFragment.updateLocationPermissionState(obj as PermissionState, chatViewModel)
        } else {
            // Messages are fetched again only on a false-to-true change. A null or true previous
            // state followed by true triggers nothing. The stored state is updated only while the
            // remote flag is on.
            val isConnected = obj as Boolean?
            if (chatFragment.remoteConfig.getBoolean("retrieveChatMessagesOnSocketEventAndroid")) {
                // Request messages again when the socket connects after having been disconnected
                if (chatFragment.lastIsSocketConnectedState == false && isConnected == true) {
                    chatViewModel.retrieveChatMessages(CallTrigger.SOCKET_CONNECTION)
                }
                chatFragment.lastIsSocketConnectedState = isConnected
            }
        }
    }
}
