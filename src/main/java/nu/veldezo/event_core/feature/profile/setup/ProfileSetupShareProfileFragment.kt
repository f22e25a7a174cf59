/*
 * Shows a profile-sharing step whose description and private-information section follow the
 * isPrivate navigation argument. The Yes button asks ProfileSetupShareProfileViewModel to make the
 * profile public, and the fragment navigates to the dashboard only once that view model's
 * navigateToMain emits. The activity-scoped StartupViewModel's eventState is handed to a
 * FragmentObserver bound to this fragment. Navigation-bar insets pad the root at top and bottom.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.event.tasks.StartupViewModel
import app.timeline.FragmentObserver
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileSetupShareProfileBinding
import profilesetup.ProfileSetupShareProfileFragmentArgs
import profilesetup.ProfileSetupShareProfileViewModel
import theme.ThemeColors

@AndroidEntryPoint
class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment(R.layout.fragment_profile_setup_share_profile) {

    internal val binding by b_2.i0(this, FragmentProfileSetupShareProfileBinding::bind) {}
    private val shareProfileViewModel: ProfileSetupShareProfileViewModel by viewModels()
    private val parentViewModel by g_2.K(this)
    /**
     * Only isPrivate is read, and it drives the description text and the visibility of the private
     * section.
     */
    private val args: ProfileSetupShareProfileFragmentArgs by navArgs()
    /**
     * Activity scope gives the instance shared by every fragment of the host activity, so the
     * event state outlives this fragment.
     */
    private val eventViewModel: StartupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            root.updatePadding(top = navigationBars.top, bottom = navigationBars.bottom)
            // Returning the insets unchanged leaves them available to the child views.
            insets
        }

        // Description depends on the chosen privacy
        binding.descriptionSwitch.setText(
            if (args.isPrivate) {
                R.string.profile_setup_share_profile_private_description
            } else {
                R.string.profile_setup_share_profile_public_description
            }
        )

        // Show privacy data only if private is selected
        binding.textInfoPrivateTitle.isVisible = args.isPrivate
        // The title and the section share one flag, so they always appear or disappear together.
        binding.privateInformation.isVisible = args.isPrivate

        // Privacy switch, hidden
        binding.switchPrivateProfile.apply {
            // GONE removes the switch from the layout, so it takes no space.
            visibility = View.GONE
            setOnClickListener { shareProfileViewModel.changePrivacy() }
        }

        // Yes button
        binding.buttonYes.apply {
            setTextColor(ThemeColors.buttonTextColor())
            setOnClickListener {
                // No navigation here; leaving the screen waits for navigateToMain below.
                shareProfileViewModel.makePublic()
            }
        }

        // The card with the profile's avatar, name and PIN
        eventViewModel.eventState.observe(viewLifecycleOwner, FragmentObserver(11, this))

        // Tied to viewLifecycleOwner, so navigation runs only while the view exists and the
        // observer is dropped when the view is destroyed.
        shareProfileViewModel.navigateToMain.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_profileSetupEmailFragment_to_dashboardFragment)
        }
    }
}
