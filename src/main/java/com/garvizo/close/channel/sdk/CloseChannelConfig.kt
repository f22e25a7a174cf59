package com.garvizo.close.channel.sdk

/**
 * The SDK's settings, read by Gson from res/raw/close_channel.json: the chat backend's API base
 * URL and access token, and its socket URL (derived from the API URL when absent).
 */
class CloseChannelConfig {
    val api_base_url: String? = null
    val api_access_token: String? = null
    var socket_base_url: String? = null
}
