/*
 * Lets the user pick one onboarding role from three toggles and then move on. A tap on a toggle
 * unchecks every RoleToggle among the card's direct children, checks the tapped one, and passes
 * the click to a RoleClickListener built with that toggle's code. The Next button has its own
 * RoleClickListener with code 3. The Next button is enabled only while the ProfileRoleViewModel's
 * selectedRole is non-null.
 */
package nu.veldezo.event_core.feature.onboarding.role

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding
import app.onboarding2.ProfileRoleViewModel
import app.onboarding2.RoleClickListener

@AndroidEntryPoint
class OnboardingRoleFragment : Hilt_OnboardingRoleFragment() {
    val binding by b_2.i0(this, FragmentOnboardingRoleBinding::bind) { }
    internal val viewModel by viewModels<ProfileRoleViewModel>()
    internal val contextHolder = g_2.K(this)
    private val navController by contextHolder

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        with(binding.rolesCard) {
            roleRunner.setOnClickListener {
                // Clearing must come before checking, or the clear would also uncheck the tapped
                // toggle.
                uncheckAllRoles()
                roleRunner.isChecked = true
                // The listener runs after the checked state is set, so it sees the new selection
                // in the views. The codes do not follow view order: spectator gets 1 and volunteer
                // gets 2.
                RoleClickListener(this@OnboardingRoleFragment, 0).onClick(it)
            }

            roleVolunteer.setOnClickListener {
                uncheckAllRoles()
                roleVolunteer.isChecked = true
                RoleClickListener(this@OnboardingRoleFragment, 2).onClick(it)
            }

            roleSpectator.setOnClickListener {
                uncheckAllRoles()
                roleSpectator.isChecked = true
                RoleClickListener(this@OnboardingRoleFragment, 1).onClick(it)
            }
        }

        binding.buttonNext.setOnClickListener(RoleClickListener(this, 3))

        // A null selection disables Next, so the screen cannot be passed without a role.
        viewModel.selectedRole.observe(viewLifecycleOwner) {
            binding.buttonNext.isEnabled = it != null
        }
    }

    /**
     * Only the direct children of the card's root view are walked. A RoleToggle nested inside
     * another layout keeps its checked state.
     */
    private fun uncheckAllRoles() {
        binding.rolesCard.root.children.filterIsInstance<RoleToggle>().forEach {
            it.isChecked = false
        }
    }
}
