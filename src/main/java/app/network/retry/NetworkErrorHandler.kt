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

    // A one-off event: each error reaches the observers active then, not again when the activity is
    // recreated.
    private val mutableErrors = app.livedata.LiveEvent(2)
    private val mutableRetrying = MutableLiveData<String>()

    /** The errors handed over, each delivered once. */
    @JvmStatic val errors: LiveData<Any?> get() = mutableErrors

    /** The message to show while a request is retried. */
    @JvmStatic val retryingState: LiveData<String> get() = mutableRetrying

    @JvmStatic
    fun handleError(error: NetworkError) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { mutableErrors.setValue(error) }
    }

    @JvmStatic
    fun handle(error: NetworkError) = handleError(error)

    @JvmStatic
    fun show(error: NetworkError) = handleError(error)

    /** Publishes [message] on [retryingState]. */
    @JvmStatic
    fun retrying(message: String) = mutableRetrying.postValue(message)
}
