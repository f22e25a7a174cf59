package payment

import services.PaymentService

/** The chat shop's payment flow ([kind] 23: the chat detail's) over its payment [service]. */
class PaymentController(val kind: Int, val service: PaymentService)
