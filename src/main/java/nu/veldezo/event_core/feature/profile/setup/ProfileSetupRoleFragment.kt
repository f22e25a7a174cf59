package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileSetupRoleBinding
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import profilesetup.ProfileSetupRoleViewModel
import app.profile.startnumber.ProfileSetupViewModel

@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    internal val binding by b_2.i0(this, FragmentProfileSetupRoleBinding::bind) {}

    private val roleViewModel: ProfileSetupRoleViewModel by viewModels()
    /**
     * Shared with the other setup screens through the profile setup navigation graph, so it
     * outlives this fragment while the graph is on the back stack.
     */
    internal val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /** The setup's pager state (ProfileSetupFragment's view model), shared through the setup graph. */
    private val sharedViewModel: app.profile.startnumber.ProfileRoleViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * Lazy because the nav controller can only be found once the fragment is attached to its host.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Top padding also uses the navigation bar inset, not the status bar one; the whole
            // screen is shifted by the navigation bars only.
            root.updatePadding(top = navigationBars.top, bottom = navigationBars.bottom)
            // Insets are returned unconsumed so child views still receive them.
            insets
        }

        // Toggles
        binding.includeSetupToggles.toggleParticipant.setOnClickListener { selectRoleToggle(binding.includeSetupToggles.toggleParticipant); profileViewModel.role = ProfileRole.PARTICIPANT }
        binding.includeSetupToggles.toggleOrganizer.setOnClickListener { selectRoleToggle(binding.includeSetupToggles.toggleOrganizer); profileViewModel.role = ProfileRole.SUPPORTER }
        binding.includeSetupToggles.toggleVolunteer.setOnClickListener { selectRoleToggle(binding.includeSetupToggles.toggleVolunteer); profileViewModel.role = ProfileRole.VOLUNTEER }

        // Continue button
        binding.buttonSubmit.setOnClickListener {
            // Navigation is not done here; it waits for one of the two view model signals below.
            roleViewModel.updateRole(profileViewModel.role)
        }

        // Observed with the view lifecycle so a recreated view does not stack duplicate observers.
        roleViewModel.navigateToRegistration.observe(viewLifecycleOwner) { competitionId ->
            navController.navigate(
                ProfileSetupRoleFragmentDirections.actionProfileSetupRoleFragmentToCompetitionRegistrationFragment(competitionId),
            )
        }

        // The role step is a page of the setup's pager: the saved role moves the pager on.
        roleViewModel.navigateToProfileSetupStartNumber.observe(viewLifecycleOwner) {
            sharedViewModel.onNextClicked(false)
        }
    }

    // Unchecks every toggle in the container, then checks the given one
    internal fun selectRoleToggle(toggle: RoleToggle) {
        val container = binding.includeSetupToggles.containerToggles
        // Only RoleToggle children are reset, so other views in the container keep their state.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is RoleToggle) {
                child.isChecked = false
            }
        }

        // Checked last so the chosen toggle always ends up checked, even if it was already checked
        // before the reset.
        toggle.isChecked = true
    }

    companion object

}

// The forms app.timeline.FragmentObserver (the role observer) calls: the toggle selection, and
// whether the role step is the last one (a participant goes on to the start number step)
fun ProfileSetupRoleFragment.Companion.selectToggle(fragment: ProfileSetupRoleFragment, toggle: RoleToggle) =
    fragment.selectRoleToggle(toggle)

val ProfileSetupRoleFragment.isFinalStep: Boolean get() = false
