package api

import nu.veldezo.event_core.data.remote.request.UpdatePaymentRequest
import nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse
import nu.veldezo.event_core.data.remote.response.PaymentStatusResponse
import nu.veldezo.event_core.data.remote.response.UpdatePaymentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The Plus purchases of the account, checked and registered by the server. */
interface InAppPaymentsApi {

    /** The events and subscription periods the account has paid for. */
    @GET("in-app-payments/subscriptions")
    suspend fun getSubscriptions(): AccountSubscriptionResponse

    /** Registers a store purchase; the server checks the token with the store. */
    @POST("in-app-payments")
    suspend fun updatePayment(@Body request: UpdatePaymentRequest): UpdatePaymentResponse

    /** The state of one purchase, by its store token. */
    @GET("in-app-payments/{token}")
    suspend fun getPaymentStatus(@Path("token") purchaseToken: String): PaymentStatusResponse
}
