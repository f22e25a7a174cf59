package com.garvizo.close.channel.sdk

/** Thrown when the SDK is set up wrongly, such as a missing or invalid close_channel.json. */
class CloseChannelException(message: String) : RuntimeException(message)
