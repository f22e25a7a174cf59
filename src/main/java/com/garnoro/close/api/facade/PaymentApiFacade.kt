package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.base.BaseApiFacade
import com.garnoro.close.api.request.AddShopProductToOpenOrderRequestDto
import com.garnoro.close.api.request.ClearOpenOrderRequestDto
import com.garnoro.close.api.request.PayOrderOfflineRequestDto
import com.garnoro.close.model.transfer.ShopProductForOrder
import callback.Callback
import com.garvizo.close.channel.sdk.CloseChannelController
import javax.inject.Inject

/** Facade for the chat shop's orders and payments; its API client is injected (PaymentApiFacade_MembersInjector). */
class PaymentApiFacade : BaseApiFacade() {

    @Inject
    lateinit var closerApiClient: CloserApiClient

    init {
        CloseChannelController.graph.inject(this)
    }

    /** Clears the chat's open order; [successCallback] then runs, or [failureCallback] gets the failure. */
    fun clearOpenOrder(chatId: Long, successCallback: () -> Any?, failureCallback: (Any) -> Unit) {
        closerApiClient.clearOpenOrder(ClearOpenOrderRequestDto(chatId), success(successCallback), failure(failureCallback))
    }

    /** Adds the product to the chat's open order. */
    fun addShopProductToOpenOrder(order: ShopProductForOrder, successCallback: () -> Any?, failureCallback: (Any) -> Unit) {
        val dto = AddShopProductToOpenOrderRequestDto(order.chatId, order.participantId, order.startListId, order.templateId, order.quantity)
        closerApiClient.addShopProductToOpenOrder(dto, success(successCallback), failure(failureCallback))
    }

    /** Pays the chat's open order offline (at the event). */
    fun payOrderOffline(chatId: Long, successCallback: () -> Any?, failureCallback: (Any) -> Unit) {
        closerApiClient.payOrderOffline(PayOrderOfflineRequestDto(chatId), success(successCallback), failure(failureCallback))
    }

    // The buy action's callbacks set the chat detail's state (LiveData), so they run on the main thread.
    private val mainThread = android.os.Handler(android.os.Looper.getMainLooper())

    private fun success(callback: () -> Any?): Callback = object : Callback {
        override fun invoke(value: Any?): Any? = mainThread.post { callback() }
    }

    private fun failure(callback: (Any) -> Unit): Callback = object : Callback {
        override fun invoke(value: Any?): Any? = mainThread.post { callback(value ?: Unit) }
    }
}
