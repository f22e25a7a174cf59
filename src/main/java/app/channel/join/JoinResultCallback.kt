/*
 * Converts a server result into what the optional callback expects, chosen by kind. Kind 0, kind 2
 * and any other kind treat the result as an ErrorResult and map it through the service, with kind
 * 0 first turning a not-found show code into CLOSE_CODE_DOES_NOT_EXIST. Kind 1 builds channels
 * from a HomeSpace instead.
 */
package app.channel.join

import error.ErrorCode
import app.result.ErrorResult
import com.garnoro.close.model.transfer.HomeSpace
import com.garvizo.close.channel.sdk.CloseChannelError

internal class JoinResultCallback(
    private val service: CloseChannelService,
    private val callback: ((CloseChannelError?) -> Unit)?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
        0 -> {        val failure = result as ErrorResult
                val channelError = if (failure is ErrorResult.NotFound && failure.kind == ErrorCode.GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND) {
                    CloseChannelError.CLOSE_CODE_DOES_NOT_EXIST
                } else {
                    service.toChannelError(failure)
                }

                callback?.invoke(channelError)
        }

        1 -> {        val homeSpace = result as HomeSpace
                val channels = mutableListOf<CloseChannel>()

                // Channels keep the order of homeSpace.chats; a chat whose showId matches no show
                // in homeSpace.shows is skipped, and the first matching show is used.
                homeSpace.chats.forEach { serverChat ->
                    val serverShow = homeSpace.shows.find { it.id == serverChat.showId }
                    if (serverShow != null) {
                        channels.add(service.createChannel(serverChat, serverShow))
                    }
                }

                // For this kind the callback receives the channel list instead of an error
                @Suppress("UNCHECKED_CAST")
                val channelsCallback = callback as (List<CloseChannel>) -> Unit
                channelsCallback.invoke(channels)
        }

        2 -> {        val failure = result as ErrorResult
                val channelError = service.toChannelError(failure)
                callback?.invoke(channelError)
        }

        else -> {        val error = result as ErrorResult
                callback?.invoke(service.toChannelError(error))
        }
    }
    }
}
