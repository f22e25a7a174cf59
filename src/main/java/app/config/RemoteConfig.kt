package app.config

/**
 * The chat's remote settings that the chat screen hands to its list adapters and view holders,
 * and that the chat view model reads to choose how new messages are fetched. [values] holds the
 * settings by key; a key the backend did not send reads as its default below.
 */
class RemoteConfig {
    val values: MutableMap<String, Any?> = HashMap(DEFAULTS)

    /** The setting [key] as a flag; false when missing or not a flag. */
    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    companion object {
        /** Without settings from the backend, new messages are fetched by polling. */
        val DEFAULTS: Map<String, Any?> = mapOf(
            "retrieveChatMessagesWithPollingAndroid" to true,
            "retrieveChatMessagesOnSocketEventAndroid" to false,
            "useOverrideNewChatMessagesIntervalAndroid" to false,
        )

        /** The chat SDK's settings, shared by its services and screens. */
        @JvmStatic
        val instance = RemoteConfig()
    }
}
