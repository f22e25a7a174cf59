package content

import app.model.ImageMeta
import app.model.Show

/** The first entry of the chat's info list: the show, its background image and the chat's users. */
class ShowHeader : app.model.ChatItem() {
    var show: Show? = null
    var backgroundImageMeta: ImageMeta? = null
    var users: List<ChatUserInfo> = emptyList()

    /** The header's picture (the show's background), under the name the chat screen reads. */
    val coverImage: ImageMeta? get() = backgroundImageMeta
}
