package app.model

import java.util.Date

/** A user of a chat as stored in the user table. */
data class User(
    @JvmField val id: Long,
    @JvmField var nickname: String?,
    @JvmField var phoneNumberCountryCode: String?,
    @JvmField var phoneNumber: String?,
    @JvmField var userProfileImageUpdatedAt: Date?,
) {
    /** The names the chat view model reads: the nickname, and whether a profile image is set (its update time). */
    val name: String? get() = nickname
    val imageUrl: Any? get() = userProfileImageUpdatedAt
}

typealias User2 = User
