package events.overview

import app.result.dataOrNull
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Profile

class ProfileStatusCollector(
    private val viewModel: EventOverviewViewModel,
) {
    /**
     * Returns early when the newsletter update yields no profile, after ending its loading, so the
     * two-second loading flag only runs after a successful update.
     */
    suspend fun collect() {
        viewModel.ensureLoaded()
            val result: Profile? = viewModel.profileRepository.updateNewsletter(true).dataOrNull()
                viewModel.ensureSynced()
            if (result == null) return
                viewModel.mutableLoading.value = true
                // Keeps the loading flag raised for 2000 ms before clearing it, on the
                // viewModelScope coroutine started in init.
                delay(2000)
                viewModel.mutableLoading.value = false
            }
    }
