package app.di

import app.chat.sync.ChatRepository
import app.chat.sync.ShowService
import javax.inject.Provider

/**
 * The chat SDK graph's chat services as the chat view model (app.chat.ui.ChatViewModel) takes
 * them: the message service (ChatMessageSync) and the queue's service holder (ChatServiceHolder)
 * through providers, the chat repository and the show service built once.
 */
interface ChannelGraph {
    val chatMessageServiceProvider: Provider<*>
    val chatServiceHolderProvider: Provider<*>

    fun provideChatRepository(): ChatRepository

    fun provideShowService(): ShowService

    /** The chat request service (the view model only makes sure it exists). */
    fun provideChatRequestService(): Any?
}
