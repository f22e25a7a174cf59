package app.dialogs

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Listener that resumes the [continuation] with the first geocoded address
 */
class GeocodeResultListener(private val continuation: Continuation<Address?>) : Geocoder.GeocodeListener {
    override fun onGeocode(it: MutableList<Address>) {
        // An empty result resumes with null. The continuation must be resumed exactly once, so
        // this listener must not be reused for another request.
        continuation.resume(it.firstOrNull())
    }

    override fun onError(errorMessage: String?) {
        // A failed request also resumes with null, so the awaiting caller does not wait forever.
        continuation.resume(null)
    }
}
