/*
 * Merges lists published by the chat view model into the image viewer's item list, which mixes
 * sent messages and queued photos. Code 0 takes messages. It updates messages already shown, swaps
 * a queued photo for the message it became, and inserts the rest in time order ahead of any queued
 * photos. Any other code takes photo items, replacing known ones by queue id and appending new
 * ones. Each change is pushed to the pager adapter and followed by a scroll to the selected
 * message.
 */
package app.chat.ui

import app.model.ChatMessageContent
import app.model.PhotoItem
import app.types.MessageOrigin
import app.viewer.ImageViewerFragment

class ListUpdateHandler(private val fragment: ImageViewerFragment, private val code: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (code) {
            0 -> {
                val itemList = param as List<ChatMessageContent>?
                if (itemList != null && !itemList.isEmpty()) {

                    val items = fragment.messageContents

                    for (newItem in itemList) {
                        val key = newItem.message.uuid
                        var indexOfExisting  = items.indexOfFirst {
                            it is ChatMessageContent && it.message.uuid == key
                        }

                        if (indexOfExisting > -1) {
                            val oldItem = items[indexOfExisting]
                            // An unequal item is replaced in place, so it keeps its page position.
                            if (newItem != oldItem) {
                                items[indexOfExisting] = newItem.copyForList()
                            }
                        } else {
                            // A message sent by the app user replaces its queued photo placeholder
                            if (newItem.message.origin == MessageOrigin.APP_USER) {
                                // The placeholder is found when its queue item's uuid matches the
                                // message uuid.
                                indexOfExisting = items.indexOfFirst {
                                    it is PhotoItem &&
                                            it.queueItem.uuid == newItem.message.uuid
                                }
                                if (indexOfExisting > -1) {
                                    val photo = items[indexOfExisting]
                                    if (photo is PhotoItem) {
                                        newItem.run {
                                            photoItem = photo
                                            val photoId = photo.queueItem.id
                                            val requestUuid = fragment.viewModel?.requestUuid
                                            if (requestUuid != null) {
                                                // If the viewer was showing this queued photo, the
                                                // selection moves from its queue id to the message
                                                // uuid, so the same image stays selected.
                                                if (photoId == requestUuid) {
                                                    fragment.viewModel?.requestUuid = null
                                                    fragment.viewModel?.uiMessageUuid = key
                                                }
                                            }
                                        }
                                    }
                                    items[indexOfExisting] = newItem.copyForList()
                                    // Skips the insertion below, since the message has taken the
                                    // placeholder's position.
                                    continue
                                }
                            }

                            var beforeTimestamp = newItem.message.timestamp
                            var indexBeforeNext = items.indexOfFirst {
                                it is ChatMessageContent &&
                                        it.message.timestamp > beforeTimestamp &&
                                        it.message.chatId == newItem.message.chatId
                            }

                            var indexPhotoAnchor = items.indexOfFirst {
                                it is PhotoItem }

                            // Inserts before the first later message of the same chat, unless a
                            // queued photo comes first; otherwise before the first photo;
                            // otherwise at the end. With [M at 10, M at 30, P], a message at 20
                            // goes to index 1 and a message at 40 goes to index 2, ahead of P.
                            var indexFound =
                                    if (indexBeforeNext > -1 &&
                                            (indexPhotoAnchor == -1 ||
                                                    indexBeforeNext < indexPhotoAnchor)) {
                                indexBeforeNext
                            } else if (indexPhotoAnchor > -1) {
                                indexPhotoAnchor
                            } else {
                                -1
                            }
                            if (indexFound > -1) {
                                items.add(indexFound, newItem.copyForList())
                            } else {
                                items.add(newItem.copyForList())
                            }
                        }
                    }

                    // The adapter gets the list and a full refresh once, after all merges.
                    fragment.pagerAdapter?.let { adapter ->
                        adapter.list = items
                        adapter.notifyDataSetChanged()
                    }
                    fragment.scrollToSelectedMessage()
                }
            }

            else -> {
                val itemList = param as List<PhotoItem>?
                val uuidSet = fragment.pendingContents
                val items = fragment.messageContents
                if (itemList != null && !itemList.isEmpty()) {
                    for (newItem in itemList) {
                        val key = newItem.queueItem.id
                        if (uuidSet.contains(key)) {
                            val indexExisting = items.indexOfFirst {
                                it is PhotoItem && it.queueItem.id == key
                            }
                            // A known id that is not found in the list is left alone.
                            if (indexExisting > -1 && newItem != items[indexExisting]) {
                                items[indexExisting] = newItem
                            }
                        } else {
                            // New photos go at the end, after the messages already in the list.
                            items.add(newItem)
                            uuidSet.add(key)
                        }
                        // Unlike code 0, the adapter refresh and the scroll run after each photo
                        // in the list.
                        fragment.pagerAdapter?.let { adapter ->
                            adapter.list = items
                            adapter.notifyDataSetChanged()
                        }
                        fragment.scrollToSelectedMessage()
                    }
                }
            }
        }
    }
}
