package usecase

/**
 * The chat shop's buy-product use case: holds the payment API through which an order is placed
 * (the chat view model hands it to the buy action and its failure handler).
 */
class BuyProductUseCase(val paymentApi: PaymentApi) {

    /** The payment API: [facade] is the payment facade the orders go through. */
    class PaymentApi(val facade: Any)
}
