/*
 * Fetches the shop product offer tied to a chat message through the injected CloserApiClient and
 * returns it as a PurchaseOffer. The message UUID goes out in a GetShopProductRequestDto. A
 * present shopProductDto is converted by ShopProductConverter, and a missing one becomes an
 * EMPTY_RETURN_OBJECT failure. Client failures reach the caller through baseFailureCallback.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.converter.ShopProductConverter
import com.garnoro.close.api.request.GetShopProductRequestDto
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garvizo.close.channel.sdk.CloseChannelController
import domain.PurchaseOffer
import error.ErrorCode
import app.model.Failure as ApiFailure
import javax.inject.Inject
import app.ui.TestLabDetector

class ShopProductApiFacade : BaseApiFacade() {

    companion object {
        private const val TAG = "ShopProductApiFacade"
    }

    @Inject
    lateinit var closerApiClient: CloserApiClient

    /**
     * Runs at construction so closerApiClient is injected before getShopProduct can use it.
     */
    init {
        CloseChannelController.graph.inject(this)
    }

    fun getShopProduct(chatMessageUuid: String, successCallback: (PurchaseOffer) -> Unit, failureCallback: (ApiFailure) -> Unit) {
        closerApiClient.getShopProduct(GetShopProductRequestDto(chatMessageUuid),
                successCallback = { responseDto ->
                    if (responseDto.shopProductDto != null) {
                        val shopProduct = ShopProductConverter.convertDtoToModel(responseDto.shopProductDto)
                        successCallback(shopProduct)
                    } else {
                        LogForCrashlyticsException("Success getShopProduct with empty shopProductDto", null)
                        TestLabDetector.status
                        failureCallback(ApiFailure(ErrorCode.EMPTY_RETURN_OBJECT))
                    }
                },
                failureCallback = baseFailureCallback(failureCallback)
        )
    }
}
