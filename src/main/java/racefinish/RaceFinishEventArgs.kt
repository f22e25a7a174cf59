/*
 * Turns the race finish dialog's one required argument, the participant id, from a Bundle or a
 * SavedStateHandle into a typed value and back. Both readers throw IllegalArgumentException when
 * the id is missing instead of using a default.
 */
package racefinish

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Navigation arguments of the race finish dialog: the participant who finished. */
data class RaceFinishEventArgs(val participantId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("participantId", participantId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceFinishEventArgs {
            bundle.classLoader = RaceFinishEventArgs::class.java.classLoader
            // getLong returns 0 for a missing key, so the key is checked first, or a 0 could pass
            // for a real id.
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return RaceFinishEventArgs(bundle.getLong("participantId"))
        }

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): RaceFinishEventArgs {
            val participantId = handle.get<Long>("participantId")
                ?: throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            return RaceFinishEventArgs(participantId)
        }
    }
}
