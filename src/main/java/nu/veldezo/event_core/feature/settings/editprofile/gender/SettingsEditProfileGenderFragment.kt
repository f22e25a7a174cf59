/*
 * Shows the profile's gender and role from the profile view model shared by the edit profile
 * graph. The choice itself is handled by GenderClickListener instances attached to both gender
 * views. Observers write the translated gender name into helper text and the role into the
 * category title, and the progress bar stays visible until a profile has loaded. As in the other
 * edit screens, a save success message asks the activity-scoped StartupViewModel to refresh its
 * profile.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.event.tasks.StartupViewModel
import app.profile3.ProfileViewModel
import app.dispatch3.ActionDispatcher
import app.timeline.FragmentObserver
import genderpicker.GenderClickListener
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileGenderBinding
import nu.veldezo.shared.data.model.Gender
import theme.ThemeColors

class SettingsEditProfileGenderFragment : Hilt_SettingsEditProfileGenderFragment() {

    internal val binding: FragmentSettingsEditProfileGenderBinding by b_2.i0(this, FragmentSettingsEditProfileGenderBinding::bind)

    // Shared by the edit profile screens of the navigation graph
    internal val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_navigation)

    private val sharedViewModel: StartupViewModel by activityViewModels()

    internal val fragmentLazy: Lazy<*> = g_2.K(this)

    // All genders except the last one
    val genders: List<Gender> = Gender.values().dropLast(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the root by the system bar heights and returns the insets unconsumed, so children
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Top bar
        binding.toolbarProfileGender.setOnClickListener {
            findNavController().navigateUp()
        }

        // Both gender views share one listener class built around this fragment; only the second
        // argument differs between them.
        binding.textInputGender.setOnClickListener(GenderClickListener(this, 1))

        // The choice itself is made in the gender pop-up. This screen only reflects it through the
        // gender observer.
        binding.gender.setOnClickListener(GenderClickListener(this, 2))

        binding.progressLoading.indeterminateTintList = ThemeColors.progressTint()

        binding.gender.setIconTint(ThemeColors.iconTint())

        // Subscribe to viewModel
        viewModel.profileLive.observe(viewLifecycleOwner) { profile ->
            binding.progressLoading.isVisible = profile == null
        }

        // translatedName is a string resource id, so it is resolved through the fragment's
        // resources and follows the current locale.
        viewModel.gender.observe(viewLifecycleOwner) { gender ->
            binding.textInputGender.setHelperText(resources.getString(gender.translatedName))
        }

        viewModel.roleLive.observe(viewLifecycleOwner) { role ->
            binding.categoryTitle.text = role
        }

        // The screen closes once its save went through
        viewModel.savedEvent.observe(viewLifecycleOwner, ActionDispatcher(17, this))

        // After a save succeeds, the activity-scoped StartupViewModel reloads its profile.
        b_2.P(viewModel.saveSuccessText, viewLifecycleOwner) {
            sharedViewModel.refreshProfile()
        }

        // Subscribe to sharedViewModel: the profile's gender fills the field
        sharedViewModel.profileLiveData.observe(viewLifecycleOwner, FragmentObserver(22, this))
    }
}
