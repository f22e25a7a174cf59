/*
 * Handles several fragment callbacks in one class. caseIndex picks the branch, and p1 is cast to
 * what that branch expects: a page position (Int), a Boolean, a ProfileSetupBinding or a Profile.
 * Branch 2 launches OnboardedSettingsCoroutine with a case-4 instance of this class, so its result
 * goes to the else branch, which routes by the profile's role.
 */
package app.profile.startnumber

import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.ProfileSetupBinding
import navigation.NavigationHelper as NavigationActions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

class ProfileSetupLambda(
  private val fragment: ProfileSetupFragment,
  private val caseIndex: Int
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        val position = p1 as Int
        with(fragment.binding) {
          // Positions at or past the adapter's item count are ignored, and so is every position
          // when there is no adapter; for example, with 3 pages, position 3 changes nothing.
          if (position < pager.adapter?.itemCount ?: 0) {
            pagerIndicator.setSelection(position)
            pager.setCurrentItem(position)
            // Back is hidden only on the first page. startNumberInfo is shown only on pages whose
            // fragment from state is a ProfileSetupStartNumberFragment.
            back.visibility = if (position == 0) View.GONE else View.VISIBLE
            startNumberInfo.visibility =
              if (fragment.state?.fragmentAt(position) is ProfileSetupStartNumberFragment) View.VISIBLE else View.GONE
          }
        }
      }

      1 -> {
        (p1 as Boolean)?.let {
          NavigationActions.navigate(R.id.action_profileSetupFragment_to_settingsPinCodeFragment, fragment.fragmentScope.value)
        }
      }

      2 -> {
        (p1 as Boolean)?.let {
          fragment.eventViewModel.refreshData()
          val viewModel = fragment.viewModel
          val onProfile = ProfileSetupLambda(fragment, 4)
          viewModel.viewModelScope.launch {
            OnboardedSettingsCoroutine(viewModel, onProfile).run()
          }
        }
      }

      3 -> {
        (p1 as ProfileSetupBinding).pager.let {
          it.unregisterOnPageChangeCallback(fragment.pageChangeCallback)
          it.adapter = null
        }
      }

      else -> {
        val navController = fragment.fragmentScope
        val profile = p1 as Profile
        // Only PARTICIPANT goes to c_2.w, with an AppUserDao whose participantId is -1 when the
        // profile has no participant. Any other role, or a null one, closes the setup.
        when (profile.eventSettings?.role) {
          ProfileRole.PARTICIPANT ->
            com.bumptech.glide.c_2.w(
              navController.value,
              AppUserDao(
                isPrivate = profile.isPrivate,
                participantId = profile.participant?.id ?: -1L
              )
            )

          else -> NavigationActions.navigate(R.id.action_close_profile_setup, navController.value)
        }
      }
    }
  }
}
