package services

import app.chat.dao.ShopProductDao
import app.model.ShopProduct
import com.garnoro.close.api.facade.ShopProductApiFacade

/** The chat services under the names the chat detail's view model (chat.ChatViewModel) takes them by. */
typealias ChatMessageService = app.chat.sync.ChatMessageService
typealias ChatService = app.chat.sync.ChatDeepLinkService
typealias SurveyService = app.chat.sync.SurveyRepository

/** The chat shop's products: where they are stored and loaded, and the quantities picked of them ([cartService]). */
class ShopProductService(
    val shopProductDao: ShopProductDao,
    val shopProductApiFacade: ShopProductApiFacade,
    val cartService: CartService,
)

/** The quantities the user picked of the chat shop's products (one each until changed), by product uuid. */
class CartService {
    private val quantities = HashMap<String?, Int>()

    fun quantityOf(product: ShopProduct): Int = quantities[product.uuid] ?: 1

    fun setQuantity(product: ShopProduct, quantity: Int) {
        quantities[product.uuid] = quantity
    }
}

/** The chat shop's payments: orders go through [paymentApiFacade]. */
class PaymentService(val paymentApiFacade: com.garnoro.close.api.facade.PaymentApiFacade)
