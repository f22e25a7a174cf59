/*
 * Handles three clicks on the date-of-birth settings screen, chosen by kind. Kind 0 calls the
 * activity callback, kind 1 validates and saves, and any other kind uses the current date.
 */
package ui.dateofbirth

import android.view.View

import androidx.lifecycle.viewModelScope

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import java.time.LocalDate

import kotlinx.coroutines.launch

import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

class DateOfBirthClickListener(
    private val fragment: SettingsEditProfileDateOfBirthFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.activityCallback.o()
            1 -> with(fragment.viewModel) {
                // Saving needs a value in dateOfBirthText. When it is null, the required-field
                // error is set and nothing is saved. Otherwise the error is cleared before
                // saveDateOfBirth is launched in viewModelScope, so the save is tied to the view
                // model and not to the click.
                if (dateOfBirthText.d() == null) {
                    dateOfBirthError.k(R.string.register_date_of_birth_error_required)
                } else {
                    dateOfBirthError.k(null)
                    viewModelScope.launch {
                        saveDateOfBirth()
                    }
                }
            }
            else -> {
                // With no date of birth set, today's date is passed instead.
                val context = fragment.requireContext()
                com.bumptech.glide.d_2.z(
                    context,
                    fragment,
                    fragment.viewModel.dateOfBirth.d() ?: LocalDate.now(),
                    16,
                )
            }
        }
    }
}
