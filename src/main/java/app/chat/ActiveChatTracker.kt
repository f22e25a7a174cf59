package app.chat

import android.content.Context

/**
 * The chat that is on screen now (set when a chat or one of its viewers opens, cleared when it
 * closes), with whether its info space is the page shown (null when unknown).
 */
object ActiveChatTracker {
    @Volatile
    var chatId: Long? = null
        private set

    @Volatile
    var infoSpaceShown: Boolean? = null
        private set

    @JvmStatic
    fun set(context: Context?, chatId: Long?, infoSpaceShown: Boolean?) {
        this.chatId = chatId
        this.infoSpaceShown = infoSpaceShown
    }

    /** The chat screen's name for [set]. */
    @JvmStatic
    fun register(context: Context?, chatId: Long?, infoSpaceShown: Boolean?) = set(context, chatId, infoSpaceShown)

    @JvmStatic
    fun clear(context: Context?) {
        chatId = null
        infoSpaceShown = null
    }
}
