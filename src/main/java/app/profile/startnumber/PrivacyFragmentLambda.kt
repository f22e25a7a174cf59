/*
 * For caseIndex 0, returns the back stack entry for R.id.profileSetup from b_2.i(fragment)'s
 * result; any other index returns the fragment itself.
 */
package app.profile.startnumber

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment

class PrivacyFragmentLambda(
  private val fragment: ProfileSetupPrivacyFragment,
  private val caseIndex: Int
) : () -> Any {
  override fun invoke(): Any = when (caseIndex) {
    0 -> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.profileSetup)
    else -> fragment
  }
}
