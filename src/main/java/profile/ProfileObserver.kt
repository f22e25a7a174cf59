package profile

import androidx.lifecycle.Observer
import app.profile2.ProfileUpdateHandler
import nu.veldezo.event_core.feature.profile.ProfileFragment

/**
 * Observer of the profile screen's LiveData: kind 0 signed-in (loading) state, 1 next onboarding
 * part, 2 onboarding finished, 3 the profile; each value is handed to the handler of the same kind.
 */
class ProfileObserver(
    private val fragment: ProfileFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The finish event (kind 2) carries no value; its handler reads it as a fired flag.
        ProfileUpdateHandler(fragment, kind).invoke(if (kind == 2) true else value)
    }
}
