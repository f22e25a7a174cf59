package com.garnoro.close.sa.api.response

/** Answer of SmartAccess v1/user/register: the encrypted key and the payload. */
data class RegisterUserResponse(val crypted: String = "", val payload: String = "")
