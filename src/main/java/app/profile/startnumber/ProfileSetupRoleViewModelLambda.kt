/*
 * Returns a ViewModelProvider.Factory chosen by caseIndex. Index 0 passes the activity and the
 * owner's default factory to b_2.r and returns what it gives. Other indexes use the owner's
 * default factory, or the fragment's own when the owner has none.
 */
package app.profile.startnumber

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.navigation.NavArgsHolder
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

class ProfileSetupRoleViewModelLambda(
  private val fragment: ProfileSetupRoleFragment,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>,
  private val caseIndex: Int
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = when (caseIndex) {
    // Reading viewModelLazy.value creates the owner, and the cast throws ClassCastException unless
    // the owner is a NavArgsHolder.
    0 -> android.support.v4.media.session.b_2.r(fragment.requireActivity(), (viewModelLazy.value as NavArgsHolder).defaultViewModelProviderFactory)
    else -> ((viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
  }
}
