package content

import app.model.ImageMeta
import app.model.Show

/** The chat screen's header: the chat with its show, the show's cover and the chat's users. */
class ChatHeader(val chat: relation.ChatDetail, val show: Show) : app.model.ChatItem() {
    var coverImageMeta: ImageMeta? = null
    var users: List<ChatUserInfo> = emptyList()

    /** The names the chat screen reads: the chat with its state, the cover, the users. */
    val chatWithState: relation.ChatDetail get() = chat
    val coverImage: ImageMeta? get() = coverImageMeta
    val userContentList: List<ChatUserInfo> get() = users
}
