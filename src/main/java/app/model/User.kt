package app.model

import java.util.Date

/** A user of a chat as stored in the user table. */
data class User(
    @JvmField val id: Long,
    @JvmField var nickname: String?,
    @JvmField var phoneNumberCountryCode: String?,
    @JvmField var phoneNumber: String?,
    @JvmField var userProfileImageUpdatedAt: Date?,
)

typealias User2 = User
