/*
 * Carries the two replay ids between navigation and the replay screen. toBundle writes them under
 * "participantId" and "raceId", and fromBundle reads the same keys back, so a round trip gives an
 * equal object. fromSavedStateHandle reads those keys from a SavedStateHandle. Both readers throw
 * IllegalArgumentException when a key is absent, because neither argument has a default.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Navigation arguments of the race replay (graph raceReplay): the replayed participant and its race (both required). */
data class RaceReplayFragmentArgs(val participantId: Long, val raceId: Long) : NavArgs {

    /**
     * These key strings must match the ones both readers use. If a key is renamed on only one
     * side, every later read of these arguments fails.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putLong("participantId", participantId)
        putLong("raceId", raceId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceReplayFragmentArgs {
            // Sets the loader the bundle uses for any unparcelling it does during the reads below.
            bundle.classLoader = RaceReplayFragmentArgs::class.java.classLoader
            // Bundle.getLong returns 0 for an absent key. Without these checks, a bundle lacking
            // raceId would give raceId = 0 instead of failing. A stored 0 is still accepted.
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            return RaceReplayFragmentArgs(bundle.getLong("participantId"), bundle.getLong("raceId"))
        }

        /**
         * An absent key makes the handle return null. The elvis turns that null into the same
         * message that fromBundle uses.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): RaceReplayFragmentArgs =
            RaceReplayFragmentArgs(
                handle.get<Long>("participantId") ?: throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue"),
                handle.get<Long>("raceId") ?: throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue"),
            )
    }
}
