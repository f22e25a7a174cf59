/*
 * Suspending action that, only when U1_2.f0() returns true, passes the profile repository's
 * unique-identifier result to ApiCalls.handleResponse.
 */
package app.event.tracking

import com.google.android.gms.internal.measurement.U1_2
import network.ApiCalls

class LoadProfileLambda(private val viewModel: TrackingViewModel) {
    suspend operator fun invoke() {
        if (U1_2.f0()) {
            ApiCalls.handleResponse(viewModel.profileRepository.ensureUniqueIdentifier())
        }
    }
}
