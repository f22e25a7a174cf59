package com.garvizo.close.channel.sdk

/** The app user after its push settings were registered with the chat backend. */
class UpdatedUser(
    val id: String,
    val pushToken: String?,
    val pushPermissionGranted: Boolean
)
