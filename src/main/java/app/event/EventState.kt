package app.event

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.Event
import theme.ThemeColors

/** The current event as the compiled-form composables (app/compare/ScreenContentLambda2) read it. */
object EventState {
    /** The event the app shows. */
    val currentEvent: LiveData<Event?> get() = ThemeColors.currentEvent

    /** The event's primary colour, packed. */
    @Suppress("UNUSED_PARAMETER")
    fun primaryColor(composer: Composer): Long = Color(ThemeColors.primaryColor).value.toLong()
}
