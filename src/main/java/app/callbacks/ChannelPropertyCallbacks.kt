package app.callbacks

import logging.AppLogger

/**
 * Success callbacks of the chat channel SDK calls, by [kind]; kind 3 follows storing the
 * channel properties (profile id and role) and logs it.
 */
class ChannelPropertyCallbacks(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> AppLogger.log("Close Channel SDK: channel properties stored")
            else -> AppLogger.log("Close Channel SDK: done ($kind)")
        }
    }
}
