package com.garvizo.close.channel.sdk

/**
 * The SDK's settings, read by Gson from res/raw/close_channel.json: the chat backend's API base
 * URL and access token, and its socket URL (derived from the API URL when absent); the app's
 * chat-backend setting (BaseUrls.close), when set, stands for both URLs.
 */
class CloseChannelConfig {
    val api_base_url: String? = null
    val api_access_token: String? = null
    var socket_base_url: String? = null

    companion object {
        /** The settings file's JSON with the app's chat-backend setting, when set, as both URLs. */
        fun withBackendSetting(json: String): String {
            val url = app.app.component.BaseUrls.close ?: return json
            return org.json.JSONObject(json).put("api_base_url", url).put("socket_base_url", url).toString()
        }
    }
}
