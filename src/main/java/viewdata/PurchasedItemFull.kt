package viewdata

import app.model.ImageMeta
import app.model.ImageType
import purchase.ChatMessageWrapper

/** A purchased item as the purchases list shows it: the item with the images loaded for it, by image type. */
class PurchasedItemFull(val entry: ChatMessageWrapper) {
    val images: MutableMap<ImageType, ImageMeta> = HashMap()

    val item get() = entry.item
}

/** A chat list row (the chat with its details) under the name the chat list callbacks use. */
class ChatContent(val details: ChatDetails)

/** The chat list row's details: the chat it stands for. */
class ChatDetails(val chat: app.model.Chat)
