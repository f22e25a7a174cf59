/*
 * Handles clicks on the onboarding role screen, one listener per index: indexes 0 to 2 store a
 * fixed role, and every other index leaves the screen. Leaving reads the selected role with a
 * non-null assertion, so a role must already be set by then.
 */
package app.onboarding2

import android.view.View
import com.google.android.gms.internal.measurement.U1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import navigation.NavigationHelper as HashCombiner
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment

internal class RoleClickListener(
    private val fragment: OnboardingRoleFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val targetRole: ProfileRole
        // 0 is PARTICIPANT, 1 is SUPPORTER and 2 is VOLUNTEER; setRole writes the preference first
        // and then updates the view model's state flow.
        when (index) {
            0 -> {
                targetRole = ProfileRole.PARTICIPANT
                fragment.viewModel.setRole(targetRole)
            }
            1 -> {
                targetRole = ProfileRole.SUPPORTER
                fragment.viewModel.setRole(targetRole)
            }
            2 -> {
                targetRole = ProfileRole.VOLUNTEER
                fragment.viewModel.setRole(targetRole)
            }
            else -> {
                val contextHolder = fragment.contextHolder
                val selectedRole = fragment.viewModel.roleFlow.value!!

                // When U1_2.f0() returns true, the back stack is popped first and the global
                // profile setup action is used whatever the role.
                val actionId = if (U1_2.f0()) {
                    contextHolder.value.popBackStack()
                    R.id.action_global_profileSetupFragment
                } else {
                    when (selectedRole) {
                        ProfileRole.PARTICIPANT -> R.id.action_onboardingRoleFragment_to_onboardingCreateProfileFragment
                        else -> {
                            com.bumptech.glide.c_2.w(
                                contextHolder.value,
                                NavigationAction(),
                            )
                            return
                        }
                    }
                }

                HashCombiner.navigate(actionId, contextHolder.value)
            }
        }
    }
}
