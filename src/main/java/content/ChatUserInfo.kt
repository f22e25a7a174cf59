package content

import app.model.AppUserEvent
import app.model.ImageMeta
import app.model.User

/** One user of a chat's user list with the way they stand in the chat, their image and a placeholder while they have none. */
class ChatUserInfo(val user: User, val status: AppUserEvent) {
    var imageMeta: ImageMeta? = null
    /** The initials shown until a profile image is set (null once the user has one). */
    var placeholder: String? = names.initialsOf(user.nickname)

    companion object {
        /** The app's own user first, then members, then invited users; by nickname within each. */
        @JvmField
        val COMPARATOR: Comparator<ChatUserInfo> = compareBy<ChatUserInfo> { it.status.ordinal }.thenBy { it.user.nickname.orEmpty().lowercase() }
    }
}
