package com.garnoro.close.api.facade

import callback.Callback
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.request.SetShowFlowStorageValuesRequestDto
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

/**
 * Facade for a chat's requests: storing the show-flow values (the "ctm_" deep-link parameters) of
 * a chat. Success gets nothing, failure the client's failure.
 */
class ChatApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "ChatApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        // Fills closerApiClient from the channel SDK graph.
        CloseChannelController.graph.inject(this)
    }

    /** Hands a client result on to a plain function. */
    private class Relay(private val block: (Any?) -> Any?) : Callback {
        override fun invoke(p1: Any?): Any? = block(p1)
    }

    /** The values go to the chat's flow storage; [showId] names the show the chat belongs to. */
    fun setShowFlowStorageValues(chatId: Long, showId: Long, values: Map<String, String>, successCallback: () -> Unit, failureCallback: (Any?) -> Any?) {
        closerApiClient.setShowFlowStorageValues(
            SetShowFlowStorageValuesRequestDto(chatId, values),
            Relay { successCallback() },
            Relay(failureCallback),
        )
    }
}
