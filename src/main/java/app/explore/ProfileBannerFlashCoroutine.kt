package app.explore

import app.util4.getDataOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Profile

/** Reloads the profile and, when one is available, sets the loading flag for two seconds. */
class ProfileBannerFlashCoroutine(val viewModel: WeatherViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadUserData()
        // Returns early when the update yields no profile, so event data is not reloaded and the
        // flag stays untouched.
        if (getDataOrNull(viewModel.profileRepository.updateNewsletter(true)) as Profile? == null) return
        viewModel.loadEventData()
        viewModel.mutableLoading.value = true
        // The flag stays true for 2000 ms, then is cleared.
        delay(2000)
        viewModel.mutableLoading.value = false
    }
}
