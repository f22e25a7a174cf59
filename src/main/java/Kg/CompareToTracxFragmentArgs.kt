/*
 * Moves the compare screen's two required Long arguments between a Bundle or SavedStateHandle and
 * this data class. toBundle writes the same keys the two factories read, so a round trip gives an
 * equal object. A missing key throws IllegalArgumentException instead of taking a default.
 */
package Kg

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the compare screen: the selected participant and its race (both
 * required).
 */
data class CompareToTracxFragmentArgs(val selectedParticipantId: Long, val raceId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putLong("selectedParticipantId", selectedParticipantId)
        putLong("raceId", raceId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompareToTracxFragmentArgs {
            bundle.classLoader = CompareToTracxFragmentArgs::class.java.classLoader
            require(bundle.containsKey("selectedParticipantId")) { "Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            // getLong is reached only after both keys are checked, so its 0 fallback never stands
            // in for a missing argument.
            return CompareToTracxFragmentArgs(bundle.getLong("selectedParticipantId"), bundle.getLong("raceId"))
        }

        /**
         * A key that is present but holds null also throws, because get returns null either way.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): CompareToTracxFragmentArgs =
            CompareToTracxFragmentArgs(
                handle.get<Long>("selectedParticipantId") ?: throw IllegalArgumentException("Required argument \"selectedParticipantId\" is missing and does not have an android:defaultValue"),
                handle.get<Long>("raceId") ?: throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue"),
            )
    }
}
