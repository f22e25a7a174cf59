package app.state

import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Event
import theme.ThemeColors

/**
 * The event the app shows, shared by the screens that follow its theme and place.
 */
object SharedThemeHolder {
    val selectedEvent: LiveData<Event?> get() = ThemeColors.currentEvent
}
