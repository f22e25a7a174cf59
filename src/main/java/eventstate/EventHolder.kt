package eventstate

import androidx.lifecycle.Y_2
import nu.veldezo.event_core.data.model.Event
import theme.ThemeColors

/**
 * The app's selected event as the feedback e-mail (app.dialogs.FeedbackEmailClickListener) reads
 * it: the selected event's live data and its name, both held by theme.ThemeColors.
 */
object EventHolder {
    val selectedEvent: Y_2<Event?> get() = ThemeColors.selectedEventLiveData

    val eventName: String get() = ThemeColors.eventName
}
