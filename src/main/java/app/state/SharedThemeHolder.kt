package app.state

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event

/**
 * The event the app shows, shared by the screens that follow its theme and place.
 */
object SharedThemeHolder {
    val selectedEvent: MutableLiveData<Event?> = MutableLiveData(null)
}
