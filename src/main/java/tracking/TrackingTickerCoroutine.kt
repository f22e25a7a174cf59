/*
 * Launches UpdateParticipantsCoroutine in viewModelScope every second without waiting for it, so
 * two runs can overlap.
 */
package tracking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun TrackingTickerCoroutine(viewModel: TrackingMapViewModel) {
    while (true) {
        viewModel.viewModelScope.launch {
            UpdateParticipantsCoroutine(viewModel)
        }
        delay(1000L)
    }
}
