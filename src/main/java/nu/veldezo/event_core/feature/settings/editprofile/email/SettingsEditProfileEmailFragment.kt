/*
 * Edits the user's e-mail address through the profile view model shared by the edit profile graph.
 * Each edit in the text field goes to setEmail, the save button runs updateEmail in the view
 * model's scope, and emailLive writes the stored address back into the field. A save success
 * message asks the activity-scoped StartupViewModel to refresh its profile. The progress bar stays
 * visible until a profile has loaded.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.event.tasks.StartupViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.profile3.ProfileViewModel
import app.profile3.updateEmail
import app.dispatch3.ActionDispatcher
import app.timeline.FragmentObserver
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileEmailBinding
import theme.ThemeColors

class SettingsEditProfileEmailFragment : Hilt_SettingsEditProfileEmailFragment() {

    internal val binding: FragmentSettingsEditProfileEmailBinding by b_2.i0(this, FragmentSettingsEditProfileEmailBinding::bind)

    // Shared by the edit profile screens of the navigation graph
    private val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_navigation)

    private val sharedViewModel: StartupViewModel by activityViewModels()

    internal val fragmentLazy: Lazy<*> = g_2.K(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the root by the system bar heights and returns the insets unconsumed, so the
        // content clears the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Top bar
        binding.toolbarProfileEmail.setOnClickListener {
            findNavController().navigateUp()
        }

        // Pass every change of the entered email on to the view model
        c_2.H(binding.textInputEmail.editText) {
            viewModel.setEmail(it)
        }

        binding.buttonSave.setOnClickListener {
            // Launched in viewModelScope, so the update keeps running if the user navigates up
            // before it finishes.
            viewModel.viewModelScope.launch { viewModel.updateEmail() }
        }

        binding.progressLoading.indeterminateTintList = ThemeColors.progressTint()

        // Subscribe to viewModel
        viewModel.profileLive.observe(viewLifecycleOwner) { profile ->
            binding.progressLoading.isVisible = profile == null
        }

        // editText is nullable on the input wrapper, so without an inner edit text the update is
        // skipped.
        viewModel.emailLive.observe(viewLifecycleOwner) { email ->
            binding.textInputEmail.editText?.setText(email)
        }

        // The screen closes once its save went through
        viewModel.savedEvent.observe(viewLifecycleOwner, ActionDispatcher(16, this))

        // After a save succeeds, the activity-scoped StartupViewModel is asked to reload its
        // profile.
        b_2.P(viewModel.saveSuccessText, viewLifecycleOwner) {
            sharedViewModel.refreshProfile()
        }

        // Subscribe to sharedViewModel: the profile's e-mail fills the field
        sharedViewModel.profileLiveData.observe(viewLifecycleOwner, FragmentObserver(21, this))
    }
}
