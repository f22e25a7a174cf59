package timetable

import android.os.Bundle
import androidx.navigation.NavArgs

/** The timetable screen's navigation arguments (the race whose timetable is shown). */
data class TimetableFragmentArgs(val raceId: Long) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putLong("raceId", raceId) }

    companion object {
        /** The arguments in [bundle]; the race id is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableFragmentArgs {
            bundle.classLoader = TimetableFragmentArgs::class.java.classLoader
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            return TimetableFragmentArgs(bundle.getLong("raceId"))
        }
    }
}
