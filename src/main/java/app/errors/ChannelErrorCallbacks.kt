package app.errors

import com.garvizo.close.channel.sdk.CloseChannelError
import logging.AppLogger

/**
 * Failure callbacks of the chat channel SDK calls, by [kind]; each logs the error (kind 10:
 * storing the channel properties failed).
 */
class ChannelErrorCallbacks(val kind: Int) : (CloseChannelError) -> Unit {
    override fun invoke(error: CloseChannelError) {
        AppLogger.log("Close Channel SDK: call $kind failed: $error")
    }
}
