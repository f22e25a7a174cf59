/*
 * Lets the user pick a date of birth with a system date picker and passes it to the profile view
 * model shared across the edit profile graph. Tapping or focusing the date field opens a
 * DatePickerDialog, seeded from the stored birth date or from today. The chosen date comes back
 * through onDateSet into viewModel.birthDate, and birthDateLive writes it back into the field.
 * Saving runs updateDateOfBirth in the view model's scope, and a save success message asks the
 * activity-scoped StartupViewModel to refresh its profile.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.DatePicker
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
import app.profile3.updateDateOfBirth
import app.dispatch3.ActionDispatcher
import app.timeline.FragmentObserver
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Calendar
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding
import theme.ThemeColors

class SettingsEditProfileDateOfBirthFragment : Hilt_SettingsEditProfileDateOfBirthFragment(), DatePickerDialog.OnDateSetListener {

    private val binding: FragmentSettingsEditProfileDateOfBirthBinding by b_2.i0(this, FragmentSettingsEditProfileDateOfBirthBinding::bind)

    // Shared by the edit profile screens of the navigation graph
    internal val viewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.settings_edit_profile_navigation)

    private val sharedViewModel: StartupViewModel by activityViewModels()

    internal val fragmentLazy: Lazy<*> = g_2.K(this)

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal[year, monthOfYear, dayOfMonth, 0, 0] = 0

        // Dropping focus here lets the focus listener fire again the next time the field gains
        // focus, which reopens the picker.
        binding.dateOfBirth.clearFocus()

        // DatePicker months run from 0 to 11 while LocalDate expects 1 to 12. So 5 March 2000
        // arrives as (2000, 2, 5) and is stored as LocalDate.of(2000, 3, 5).
        viewModel.birthDate.value = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the root by the system bar heights and returns the insets unconsumed, so the
        // content sits clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Top bar
        binding.toolbarProfileDateofbirth.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.textInputCountry.setOnClickListener {
            // The save runs in viewModelScope, not in the view's lifecycle, so leaving this screen
            // does not cancel it. It ends only when the graph-scoped view model is cleared.
            viewModel.viewModelScope.launch { viewModel.updateDateOfBirth() }
        }

        binding.dateOfBirth.setOnClickListener {
            val year: Int
            val month: Int
            val day: Int
            // Converts the stored 1-based month back to the picker's 0-based month, so 2000-03-05
            // opens the picker at (2000, 2, 5).
            if (viewModel.birthDateLive.value != null) {
                year = viewModel.birthDateLive.value!!.year
                month = viewModel.birthDateLive.value!!.monthValue - 1
                day = viewModel.birthDateLive.value!!.dayOfMonth

            } else {
                val calendar = Calendar.getInstance()
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH]
                day = calendar[Calendar.DAY_OF_MONTH]
            }

            // This fragment is the listener, so the date the user confirms arrives in onDateSet.
            val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)

            datePickerDialog.show()
        }

        // Gaining focus from the keyboard or from another input also opens the picker, so the
        // value is always entered through the dialog.
        binding.dateOfBirth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.dateOfBirth.performClick()
            }
        }

        binding.progressLoading.indeterminateTintList = ThemeColors.progressTint()

        binding.dateOfBirth.setIconTint(ThemeColors.iconTint())

        // Subscribe to viewModel
        viewModel.profileLive.observe(viewLifecycleOwner) { profile ->
            binding.progressLoading.isVisible = profile == null
        }

        viewModel.genderText.observe(viewLifecycleOwner) { genderText ->
            binding.textInputGender.setHelperText(genderText)
        }

        // A null date leaves whatever text the field already shows. Otherwise the ISO form is
        // shown, for example 2000-03-05.
        viewModel.birthDateLive.observe(viewLifecycleOwner) { date ->
            if (date != null) {
                binding.dateOfBirth.setText(date.toString())
            }
        }

        // The screen closes once its save went through
        viewModel.savedEvent.observe(viewLifecycleOwner, ActionDispatcher(15, this))

        // On a save success message this asks the activity-scoped StartupViewModel to refresh its
        // profile, which reaches beyond this navigation graph.
        b_2.P(viewModel.saveSuccessText, viewLifecycleOwner) {
            sharedViewModel.refreshProfile()
        }

        // Subscribe to sharedViewModel: the profile's date of birth fills the field
        sharedViewModel.profileLiveData.observe(viewLifecycleOwner, FragmentObserver(20, this))
    }
}
