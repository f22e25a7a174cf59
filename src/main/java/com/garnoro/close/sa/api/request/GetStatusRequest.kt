package com.garnoro.close.sa.api.request

/** Body of SmartAccess v1/status/get: the user's SmartAccess ids. */
data class GetStatusRequest(val clus: String, val clev: String, val clec: String)
