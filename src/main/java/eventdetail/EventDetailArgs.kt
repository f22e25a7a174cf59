/*
 * Carries the event detail sheet's one required argument, eventId, between a Bundle or
 * SavedStateHandle and a typed object; both readers throw IllegalArgumentException when the id is
 * absent.
 */
package eventdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the event detail sheet: the id of the event to show.
 */
data class EventDetailArgs(val eventId: Long) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailArgs {
            bundle.setClassLoader(EventDetailArgs::class.java.classLoader)
            // This check is needed because getLong returns 0 for a missing key, which would
            // otherwise pass as an event id.
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return EventDetailArgs(bundle.getLong("eventId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailArgs {
            // A missing key gives null here, and the elvis turns it into the same error that
            // fromBundle throws.
            val eventId = savedStateHandle.get<Long>("eventId")
                ?: throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            return EventDetailArgs(eventId)
        }
    }
}
