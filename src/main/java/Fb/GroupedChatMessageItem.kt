package Fb

/** A run of grouped images shown as one entry: content.ImageGroupContent. */
typealias GroupedChatMessageItem = content.ImageGroupContent
