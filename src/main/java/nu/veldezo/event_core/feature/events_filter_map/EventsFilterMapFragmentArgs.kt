/*
 * Holds the events map screen's navigation arguments and moves them into and out of a Bundle or a
 * SavedStateHandle. Any key missing on the way in falls back to the constructor defaults.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import nu.veldezo.event_core.data.model.EventFilterPreset

/**
 * Arguments of the events map: the preset to start with (none: the default), the event to focus
 * (-1: none) and whether the search field takes focus.
 */
data class EventsFilterMapFragmentArgs(
    val filterPreset: EventFilterPreset? = null,
    val eventId: Long = -1L,
    val requestFocus: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle {
        // Every key is written each time, including a null preset, so fromBundle sees all three
        // keys present after a round trip.
        val result = Bundle()
        result.putParcelable("filterPreset", this.filterPreset as Parcelable?)
        result.putLong("eventId", this.eventId)
        result.putBoolean("requestFocus", this.requestFocus)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventsFilterMapFragmentArgs {
            // Sets this class's loader so the Bundle can rebuild the app's own Parcelable preset
            // when it is unparcelled.
            bundle.setClassLoader(EventsFilterMapFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val filterPreset = if (bundle.containsKey("filterPreset")) bundle.getParcelable<Parcelable>("filterPreset") as EventFilterPreset? else null
            // Example: a Bundle holding only eventId = 42 gives (null, 42, false).
            val eventId = if (bundle.containsKey("eventId")) bundle.getLong("eventId") else -1L
            val requestFocus = if (bundle.containsKey("requestFocus")) bundle.getBoolean("requestFocus") else false
            return EventsFilterMapFragmentArgs(filterPreset, eventId, requestFocus)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventsFilterMapFragmentArgs {
            val filterPreset = savedStateHandle.get<EventFilterPreset>("filterPreset")
            // A missing key gives null here, and the Elvis operator turns that into the same -1
            // default.
            val eventId = savedStateHandle.get<Long>("eventId") ?: -1L
            val requestFocus = savedStateHandle.get<Boolean>("requestFocus") ?: false
            return EventsFilterMapFragmentArgs(filterPreset, eventId, requestFocus)
        }
    }
}
