/*
 * Supplies a value chosen by an integer selector. Selector 0 returns the back stack entry for the
 * profileSetup destination, read from what b_2.i gives for the fragment. Any other selector
 * returns the fragment itself.
 */
package app.profile.startnumber

import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

class GpsFragmentProvider(
    private val componentProvider: ProfileSetupGpsFragment,
    private val provider: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (provider) {
            0 -> {
                return b_2.i(componentProvider).getBackStackEntry(R.id.profileSetup)
            }

            else -> {
                return componentProvider
            }
        }
    }
}
