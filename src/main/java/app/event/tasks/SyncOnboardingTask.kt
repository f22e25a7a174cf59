/*
 * Asks the profile repository to ensure a unique identifier, unwrapping its result, only when
 * U1_2.f0() returns true.
 */
package app.event.tasks

import app.api.unwrap
import com.google.android.gms.internal.measurement.U1_2

class SyncOnboardingTask(private val viewModel: StartupViewModel) {

    suspend operator fun invoke() {
        with(viewModel) {
            if (U1_2.f0()) {
                profileRepository.ensureUniqueIdentifier().unwrap()
            }
        }
    }
}
