package com.garnoro.close.sa.api.response

/** Answer of SmartAccess v1/status/get: the encrypted status payload. */
data class GetStatusResponse(val payload: String = "")
