/*
 * Stand-in names under the short names app.dispatch6.ActionHolder uses: d_2 = Play Billing's
 * product details params of one product (not on the class path), v_2 = the check that each of them is there,
 * x_2 = a future's callback (CameraX's FutureCallback: e = success, B = failure).
 */
package c4

import java.util.function.Consumer

class d_2(@JvmField val productDetails: com.android.billingclient.api.ProductDetails)

class v_2 : Consumer<Any?> {
    override fun accept(t: Any?) {
        requireNotNull(t) { "ProductDetailsParams cannot be null." }
    }
}

interface x_2 {
    fun e(result: Any?)

    fun B(e: Throwable?)
}
