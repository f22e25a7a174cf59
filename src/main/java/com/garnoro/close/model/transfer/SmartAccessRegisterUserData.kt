package com.garnoro.close.model.transfer

/** What a SmartAccess registration gives back: the encrypted key and the payload. */
data class SmartAccessRegisterUserData(val crypted: String, val payload: String)
