/*
 * Builds the participant detail header for after the finish from three LiveData inputs and two
 * click callbacks. Each LiveData is turned into Compose state by observed, which subscribes while
 * the header is in the composition and unsubscribes when it leaves. A LiveData with no value yet
 * reads as null, so the name and time lines are left out, and so is the rate control. ShareButton
 * is always shown; the rate button appears only when rating is possible and is swapped for a
 * spinner during the download.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ShareButton

/**
 * The after screen's header: the participant's name and finish time, the share button and, when
 * the result can be rated, the rate button (a progress while the rating file downloads).
 */
@Composable
fun HeaderView(
    participant: LiveData<Participant?>,
    canBeRated: LiveData<Boolean>,
    downloadingRatingFile: LiveData<Boolean>,
    onShare: () -> Unit,
    onRateNow: () -> Unit,
) {
    val current = participant.observed()
    // `== true` turns a null or unset value into false, so there is no rate control until
    // canBeRated emits true.
    val rateable = canBeRated.observed() == true
    val downloading = downloadingRatingFile.observed() == true
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null participant, before loading, leaves out both text lines but keeps the buttons
        // row.
        if (current != null) {
            Text(current.fullName, style = MaterialTheme.typography.titleLarge)
            Text(current.getFormattedTime(), style = MaterialTheme.typography.bodyLarge)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ShareButton(onShare)
            // Example: rateable true and downloading true shows a spinner; rateable true and
            // downloading false shows the button; rateable false shows only Share.
            if (rateable) {
                if (downloading) {
                    CircularProgressIndicator()
                } else {
                    Button(onClick = onRateNow) {
                        Text(stringResource(R.string.participant_detail_rate_result))
                    }
                }
            }
        }
    }
}

/** The latest value of this LiveData as composable state (observed while in the composition). */
@Composable
private fun <T> LiveData<T>.observed(): T? {
    // Keyed on the LiveData, so a different LiveData instance gets new state, seeded with its
    // current value (null if none has been set).
    val state = remember(this) { mutableStateOf(value) }
    // observeForever is not bound to a lifecycle, so the removal in onDispose is the only thing
    // that stops updates, whether the header leaves the composition or the LiveData changes.
    DisposableEffect(this) {
        // Writing the state makes every composable that read it recompose with the new value.
        val observer = Observer<T> { state.value = it }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    // Reading state.value here is what subscribes the caller to recomposition.
    return state.value
}
