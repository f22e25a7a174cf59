package nu.veldezo.event_core.feature.share_result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.detail.ShareViewModel
import nu.veldezo.event_core.feature.participant_detail.ShareButton

/**
 * The event page of the share result: the result card (event, participant, time) and the share
 * button that asks the view model to share the selected card.
 */
@Composable
fun ShareResultScreen(viewModel: ShareViewModel, modifier: Modifier = Modifier) {
    val participant = viewModel.participant.observed()
    val event = viewModel.event.observed()
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (event != null) {
            Text(event.name, style = MaterialTheme.typography.titleMedium)
        }
        if (participant != null) {
            Text(participant.fullName, style = MaterialTheme.typography.headlineSmall)
            Text(participant.getFormattedTime(), style = MaterialTheme.typography.displaySmall)
        }
        ShareButton { viewModel.shareSelectedCard() }
    }
}

/** The latest value of this LiveData as composable state (observed while in the composition). */
@Composable
private fun <T> LiveData<T>.observed(): T? {
    val state = remember(this) { mutableStateOf(value) }
    DisposableEffect(this) {
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return state.value
}
