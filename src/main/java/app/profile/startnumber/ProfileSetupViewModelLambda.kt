package app.profile.startnumber

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

/**
 * caseIndex picks the result: 0 to 2 give the activity's store, extras and factory, and other
 * values give the profile setup graph's entry, whose view models the steps share.
 */
class ProfileSetupViewModelLambda(
  private val fragment: ProfileSetupFragment,
  private val caseIndex: Int
) : () -> Any {
  override fun invoke(): Any = when (caseIndex) {
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    2 -> fragment.requireActivity().defaultViewModelProviderFactory
    else -> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.profile_setup_graph)
  }
}
