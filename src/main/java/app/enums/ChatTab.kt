package app.enums

/** The two tabs of a chat screen; index is what local_chat_state.lastOpenedTabIndex stores. */
enum class ChatTab(val index: Int) {
    CHAT_TAB(0),
    INFO_TAB(1);

    companion object {
        @JvmStatic
        fun fromIndex(index: Int?): ChatTab? = values().firstOrNull { it.index == index }
    }
}
