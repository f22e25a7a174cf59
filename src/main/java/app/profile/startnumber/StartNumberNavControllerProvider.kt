package app.profile.startnumber

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * Value providers for [ProfileSetupStartNumberFragment].
 */
class StartNumberNavControllerProvider(
    val fragment: ProfileSetupStartNumberFragment,
    val type: Int,
) : Function0<Any> {

    // type 0: resolves R.id.profileSetup through the navigation of the fragment
    // other: returns the fragment itself
    override fun invoke(): Any {
        return when (type) {
            // The id is resolved through the navigation of this fragment; the result is returned
            // untyped.
            0 -> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.profileSetup)
            else -> fragment
        }
    }
}
