package com.garnoro.close.model.transfer

import java.util.Date

/** The app user's profile as it travels to and from the Closer API (setAppUser, verifyUser). */
class AppUserTransfer(
    val id: Long,
    val nickname: String?,
    val dateOfBirth: Date?,
    val countryCode: String?,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val preferredLanguages: List<String>?,
    val publicId: String?,
) {
    /** The token the server hands back for the user's later requests. */
    var apiToken: String? = null
}
