package app.chat.sync

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Chat

/** The chats list's view model: holds the chat the user opened from the list. */
class ChatsViewModel : ViewModel() {
    val openedChat: MutableLiveData<Chat?> = MutableLiveData(null)

    fun openChat(chat: Chat) {
        openedChat.postValue(chat)
    }
}
