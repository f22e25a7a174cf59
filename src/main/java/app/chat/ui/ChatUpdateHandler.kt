/*
 * Applies results from the chat data services to ChatViewModel; the code given at construction
 * decides what param holds. Loaded image metas are cached and attached to messages, and then the
 * message list is published sorted by time. A single meta refreshes the photo items. A refreshed
 * message list rebuilds messageMap and requests metas for new or changed messages, and the answer
 * comes back through the LOADED path. Any other code takes a new queue item list.
 */
package app.chat.ui

import app.model.ChatMessage
import app.model.ImageMeta
import app.model.QueueItem
import app.image.ImageKey
import app.model.ChatMessageContent

class ChatUpdateHandler(private val viewModel: ChatViewModel, private val code: Int): (Any?) -> Unit {

    override fun invoke(param: Any?) {
        val messageMap = viewModel.messageMap
        when (code) {
            ChatViewModel.LOADED -> {
                val imageList = param as List<ImageMeta>
                for (meta in imageList) {
                    viewModel.imageMetaMap[meta.key] = meta
                    val messageUuid = meta.key.id
                    // A meta whose id matches no current message stays cached in imageMetaMap, and
                    // REFRESHED attaches it once that message appears.
                    val item = messageMap[messageUuid] ?: continue
                    item.imageMeta = meta
                }
                // messageMap is a TreeMap ordered by uuid, so the values are re-sorted by
                // timestamp: uuid a at 30 and uuid b at 10 come out as b, then a.
                val values = messageMap.values
                        .sortedWith(compareBy<ChatMessageContent> { it.message.timestamp })
                        .toMutableList()
                viewModel.chatItems.i(values)
            }
            ChatViewModel.SUCCESS -> {
                val imageMeta = param as ImageMeta?
                imageMeta?.also {
                    viewModel.imageMetaMap[imageMeta.key] = imageMeta
                }
                ChatViewModel.refreshPhotoItems(viewModel)
            }
            ChatViewModel.REFRESHED -> {
                val messages = param as List<ChatMessage>?
                viewModel.messages = messages
                val needsLoad = ArrayList<String>()
                val uuidSet = viewModel.knownUuids
                viewModel.messages?.forEach { message ->
                    val uuid = message.uuid!!
                    val newItem = ChatMessageContent(message)
                    if (uuidSet.contains(uuid)) {
                        // A known uuid reuses its cached meta, which stays null until a load for
                        // it returns.
                        newItem.imageMeta = viewModel.imageMetaMap[ImageKey("CHAT_MESSAGE", uuid)]
                    } else {
                        needsLoad.add(uuid)
                    }
                    // A changed message needs its image meta loaded again
                    val currentItem = messageMap[uuid]
                    if (currentItem != null) {
                        // A version change triggers a reload even though the cached meta was
                        // already attached above, so the old image shows until LOADED replaces it.
                        if (!(currentItem.message.version == message.version)) needsLoad.add(uuid)
                    }
                    messageMap[message.uuid!!] = newItem
                }
                if (!needsLoad.isEmpty()) {
                    // Recorded before the fetch so the next refresh reads these uuids from the
                    // cache instead of counting them as new.
                    uuidSet.addAll(needsLoad)
                    viewModel.chatMessageService.fetchImageMetas(needsLoad, viewModel.metaLoadedCallback, viewModel.failureCallback)
                }
            }

            else -> {
                val queueItems = param as List<QueueItem>?
                val oldIds = viewModel.queueItems?.map { it.id }
                val newIds = queueItems?.map { it.id }
                viewModel.queueItems = queueItems
                // List equality compares ids in order: [1, 2] against [2, 1] triggers a refresh,
                // while changed items with the same ids do not.
                if (oldIds != newIds) {
                    ChatViewModel.refreshPhotoItems(viewModel)
                }
            }
        }
    }

}
