/*
 * Handles clicks on the role step, with caseIndex choosing the action. Indexes 0, 1 and 2 pick
 * PARTICIPANT, SUPPORTER and VOLUNTEER, setting mutableRole and saving the same role through the
 * repository. Any other index calls onNextClicked with true unless the current role is
 * PARTICIPANT, so a null role also gives true.
 */
package app.profile.startnumber

import android.view.View
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

class RoleClickListener(
  private val fragment: ProfileSetupRoleFragment,
  private val caseIndex: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (caseIndex) {
      0 -> {
        fragment.viewModel.apply {
          mutableRole.value = ProfileRole.PARTICIPANT
          repository.saveRole(ProfileRole.PARTICIPANT)
        }
      }

      1 -> {
        fragment.viewModel.apply {
          mutableRole.value = ProfileRole.SUPPORTER
          repository.saveRole(ProfileRole.SUPPORTER)
        }
      }

      2 -> {
        fragment.viewModel.apply {
          mutableRole.value = ProfileRole.VOLUNTEER
          repository.saveRole(ProfileRole.VOLUNTEER)
        }
      }

      else -> fragment.profileViewModel.value.onNextClicked(fragment.viewModel.role.value != ProfileRole.PARTICIPANT)
    }
  }
}
