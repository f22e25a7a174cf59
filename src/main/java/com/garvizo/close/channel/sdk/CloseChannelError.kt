package com.garvizo.close.channel.sdk

/** Why a call of the Close channel SDK failed; handed to the caller's onFailure. */
enum class CloseChannelError {
    CHANNEL_ID_NOT_FOUND,
    CLOSE_CHANNEL_ALREADY_EXISTS,
    CLOSE_CODE_DOES_NOT_EXIST,
    INTERNAL_SDK_ERROR,
    NO_CHANNEL_AVAILABLE,
}
