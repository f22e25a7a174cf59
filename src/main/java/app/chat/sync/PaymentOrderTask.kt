/*
 * Runs a payment step for a shop product's order through the PaymentApiFacade held in the lazy
 * cache. With a nonzero handler it adds the product to the open order and hands over a copy of
 * itself with handler 0, which pays the open order offline for the order's chat id.
 */
package app.chat.sync

import app.cache.LazyCache
import app.viewmodel2.FailureHandler
import app.viewmodel2.ViewModelInitializer
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder

class PaymentOrderTask (
    private val order: ShopProductForOrder,
    private val paymentHolder: LazyCache,
    private val orderListener: ViewModelInitializer,
    private val errorListener: FailureHandler,
    private val handler: Int
) : () -> Unit {
    // handler 0 pays the open order offline; any other value first adds the product to the open order
    override fun invoke() {
        when(handler) {
            0 -> (paymentHolder.value as PaymentApiFacade).payOrderOffline(
                order.chatId,
                orderListener,
                errorListener
            )
            else -> {
                // Handler 0 keeps the chain to two steps, since the copy never adds the product
                // again.
                val task = PaymentOrderTask(
                    order,
                    paymentHolder,
                    orderListener,
                    errorListener,
                    0
                )
                (paymentHolder.value as PaymentApiFacade).addShopProductToOpenOrder(
                    order,
                    task,
                    errorListener
                )
            }
        }
    }
}
