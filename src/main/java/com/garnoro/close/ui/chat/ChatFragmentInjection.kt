package com.garnoro.close.ui.chat

import app.chat.sync.ChatStorageHolder
import app.chat.sync.TemplateFormatter
import app.config.RemoteConfig
import di.ChannelComponent
import di.CloseChannelGraph
import Vj.EncryptionService
import Vj.TemplateService

/**
 * The chat SDK graph's injection of the chat screen (what Dagger would generate for its @Inject
 * fields): the app-user service and the chat storage from the graph, the template service over
 * them, the link decryption and the remote config.
 */
internal fun CloseChannelGraph.inject(fragment: ChatFragment) {
    val graph = this as ChannelComponent
    fragment.appUserService = graph.appUserService.get()
    fragment.encryptionService = EncryptionService()
    fragment.remoteConfig = RemoteConfig()
    fragment.templateService = TemplateService(
        fragment.requireActivity().application,
        graph.chatService(),
        ChatStorageHolder(graph.chatStorageDao.get() as app.chat.dao.ChatStorageDao),
        TemplateFormatter()
    )
}
