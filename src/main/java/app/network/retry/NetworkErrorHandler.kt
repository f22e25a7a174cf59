package app.network.retry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * Collects the network errors that screens hand over for display: each one is published on
 * [errors] for the main activity to show (or to open the circuit-breaker dialog when the retry
 * policy is on and its status is one of [retryStatusCodes]). [retryingState] carries the
 * message shown while a request is being retried.
 */
object NetworkErrorHandler {

    class RetryPolicy(@JvmField var enabled: Boolean)

    @JvmStatic val instance: NetworkErrorHandler get() = this
    @JvmStatic val shared: NetworkErrorHandler get() = this

    /** Whether server-unavailable answers open the circuit-breaker dialog. */
    @JvmField
    val retryPolicy = RetryPolicy(true)

    /** Statuses that mean the service is down for a while (gateway errors, unavailable). */
    @JvmField
    val retryStatusCodes: Set<Int> = setOf(502, 503, 504)

    private val mutableErrors = MutableLiveData<NetworkError>()
    private val mutableRetrying = MutableLiveData<String>()

    /** The latest error handed over. */
    @JvmStatic val errors: LiveData<NetworkError> get() = mutableErrors

    /** The message to show while a request is retried. */
    @JvmStatic val retryingState: LiveData<String> get() = mutableRetrying

    @JvmStatic
    fun handleError(error: NetworkError) = mutableErrors.postValue(error)

    @JvmStatic
    fun handle(error: NetworkError) = handleError(error)

    @JvmStatic
    fun show(error: NetworkError) = handleError(error)

    /** Publishes [message] on [retryingState]. */
    @JvmStatic
    fun retrying(message: String) = mutableRetrying.postValue(message)
}
