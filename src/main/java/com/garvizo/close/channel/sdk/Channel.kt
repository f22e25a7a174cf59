package com.garvizo.close.channel.sdk

/**
 * A channel the user has joined, as the SDK hands it to the app: the chat's public id and the
 * name of its show.
 */
class Channel(
    val id: String,
    val name: String?
) {
    override fun toString(): String = "Channel(id=$id, name=$name)"
}

/** What addChannel hands back: the channel that was added. */
typealias ChannelInfo = Channel
