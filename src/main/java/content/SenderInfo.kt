package content

import app.model.ImageMeta

/** Who sent a chat message as the list shows it: the display name and the sender's image (a user's profile image or the show's cover). */
class SenderInfo(val name: String?, val imageMeta: ImageMeta?) {
    /** The avatar picture: its url and the corner radius that makes it round. */
    class Avatar(val url: String?, val cornerRadius: Int)

    val avatar: Avatar?
        get() = imageMeta?.let { Avatar(it.url, (it.width / 2).toInt().coerceAtLeast(1)) }
}
