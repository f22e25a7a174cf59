/*
 * Sends each profile LiveData emission, duplicates included, to a kind-0 RealtimeSubscriber for
 * channel registration.
 */
package app.event.tasks

import androidx.lifecycle.asFlow

class ProfileFlowCollector(
    private val viewModel: AppUserService,
) {
    suspend fun collect() {
        viewModel.profileLiveData.asFlow().collect(RealtimeSubscriber(viewModel, 0))
    }
}
