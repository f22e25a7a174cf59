package app.chat.sync

import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import usecase.BuyProductUseCase

/**
 * Runs once the chat's open order is cleared: adds [order]'s product to the new open order through
 * [paymentApi]; [kind] 1 (the chat shop's buy button) then pays that order offline. [onSuccess]
 * runs at the end, [onError] gets any failure on the way.
 */
class ClearOrderCallback(
    private val order: ShopProductForOrder,
    private val paymentApi: BuyProductUseCase.PaymentApi,
    private val onSuccess: () -> Any?,
    private val onError: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val facade = paymentApi.facade as PaymentApiFacade
        when (kind) {
            1 -> facade.addShopProductToOpenOrder(order, { facade.payOrderOffline(order.chatId, onSuccess, onError) }, onError)
            else -> facade.addShopProductToOpenOrder(order, onSuccess, onError)
        }
    }
}
