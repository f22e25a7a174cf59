/*
 * Reports a video start to the tracker for the view model's conversation, passing its chat, its
 * show and the state's conversation id. It returns without reporting when the conversation id, the
 * chat or the show is null.
 */
package app.chat.ui

import app.analytics2.AnalyticsTracker

class PurchaseRenderJob(
    private val state: ChatMessageContent,
    private val viewModel: ChatViewModel,
    private val purchaseRenderer: AnalyticsTracker,
) {

    fun run() {
        val conversationId = viewModel.conversationId ?: return

        // Chat and show are looked up once and cached on the view model
        if (viewModel.chatInfo == null)
            viewModel.chatInfo = viewModel.chatService.chats.getChat(conversationId)
        val chatInfo = viewModel.chatInfo ?: return

        if (viewModel.showInfo == null)
            viewModel.showInfo = viewModel.showService.shows.getShow(chatInfo.showId)
        val showInfo = viewModel.showInfo ?: return

        val messageUuid = state.conversationId

        purchaseRenderer.trackVideoStart(showInfo, chatInfo, messageUuid)
    }
}
