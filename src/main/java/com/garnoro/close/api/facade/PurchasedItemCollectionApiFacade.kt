/*
 * Loads the purchased item collection attached to a chat message and shares a purchased ticket
 * with a receiver, both through the injected CloserApiClient. Each method wraps its arguments in a
 * request DTO. On success it either converts the response into a domain model or only signals
 * completion. A response that arrives without its payload becomes an EMPTY_RETURN_OBJECT failure,
 * and client failures go through the base class's baseFailureCallback wrapper.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.PurchasedItemCollectionConverter
import com.garnoro.close.api.request.GetPurchasedItemCollectionRequestDto
import com.garnoro.close.api.request.ShareTicketRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import domain.ChatMessageWithAttachments
import error.ErrorCode
import app.model.Failure as ApiFailure
import javax.inject.Inject
import app.ui.TestLabDetector

class PurchasedItemCollectionApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "PurchasedItemCollectionApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * Injection runs during construction, so closerApiClient is set before either method can be
     * called; reading the lateinit field without it would throw.
     */
    init {
        CloseChannelController.graph.inject(this)
    }

    fun getPurchasedItemCollection(chatMessageUuid: String, successCallback: (ChatMessageWithAttachments) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        closerApiClient.getPurchasedItemCollection(GetPurchasedItemCollectionRequestDto(chatMessageUuid),
                successCallback = { responseDto ->
                    if (responseDto.purchasedItemCollectionDto != null) {
                        val purchasedItemCollection = PurchasedItemCollectionConverter.convertDtoToModel(responseDto.purchasedItemCollectionDto)
                        successCallback(purchasedItemCollection)
                    } else {
                        LogForCrashlyticsException("Success getPurchasedItemCollection with empty purchasedItemCollectionDto", null)
                        TestLabDetector.status
                        failureCallback(ApiFailure(ErrorCode.EMPTY_RETURN_OBJECT))
                    }
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }

    fun shareTicket(purchasedItemUuid: String, receiver: String, successCallback: () -> Unit, failureCallback: (ApiFailure) -> Unit) {
        // The response body is ignored; any success maps to the parameterless callback.
        closerApiClient.shareTicket(ShareTicketRequestDto(purchasedItemUuid, receiver),
                successCallback = { _ ->
                    successCallback()
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }

}
