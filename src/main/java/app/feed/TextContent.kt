/*
 * Turns text into a binary feed item. The text is encoded once, using the charset read from the
 * metadata, or UTF-8 when none is found.
 */
package app.feed

import headers.TableInfoReader
import http.ItemMetadata

class TextContent(val text: String, override val metadata: ItemMetadata) :
    BinaryFeedItem() {

    override val payload = text.toByteArray(TableInfoReader.charset(metadata) ?: Charsets.UTF_8)

    /**
     * Counts encoded bytes, so multibyte characters make this larger than text.length.
     */
    override val length get() = payload.size.toLong()

    override fun toString() = "TextContent[$metadata] \"${text.take(30)}\""
}
