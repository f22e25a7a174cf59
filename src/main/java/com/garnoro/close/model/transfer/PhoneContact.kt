package com.garnoro.close.model.transfer

import app.type.PhoneType

/**
 * A phone number from the device's contacts: the contact's row id and display name, the number in
 * international form (the key the chat's members are matched on) and as the contact holds it.
 */
data class PhoneContact(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val rawPhoneNumber: String,
    val type: PhoneType
)
