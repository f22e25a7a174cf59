/*
 * Ensures the profile has a unique identifier and handles the response, but only when U1_2.f0()
 * returns true.
 */
package tracking

import api.handleResponse
import com.google.android.gms.internal.measurement.U1_2

class FeatureCheckCoroutine(private val viewModel: TrackingMapViewModel) {
    suspend operator fun invoke() {
        if (U1_2.f0()) {
            viewModel.profileRepository.ensureUniqueIdentifier().handleResponse()
        }
    }
}
