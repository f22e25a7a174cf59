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
}
