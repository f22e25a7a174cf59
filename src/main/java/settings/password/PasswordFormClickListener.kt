/*
 * Click handler for the edit-password screen, with the branch picked by action: 0 calls o() on the
 * fragment's lazyArgs value, and any other value validates both password fields. Each field is
 * checked on its own, so both error messages are set in one click. The change request is launched
 * in the view model's scope only when both pass.
 */
package settings.password

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import app.profile3.ChangePasswordCoroutine

class PasswordFormClickListener(
    val fragment: SettingsEditProfilePasswordFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.lazyArgs.value.o()
            }
            else -> { // validate & submit
                val viewModel = fragment.viewModel

                // Validate current password
                val currentPasswordError = viewModel.oldPasswordSource
                val currentPasswordString = viewModel.oldPassword.value
                // Valid means non-null, non-empty and at least 6 characters after trimming. For
                // example, null or "" gets the required error, while "  abc  " trims to 3 and gets
                // the min-6 error. Only the check is trimmed, not the stored value.
                val isCurrentPasswordValid = !currentPasswordString.isNullOrEmpty() &&
                    TextUtils.getTrimmedLength(currentPasswordString) >= 6

                if (!isCurrentPasswordValid) {
                    currentPasswordError.value = if (currentPasswordString.isNullOrEmpty())
                        R.string.change_password_current_error_required
                    else
                        R.string.change_password_current_error_min_6_chars
                } else {
                    currentPasswordError.value = null
                }

                // Validate new password
                val newPasswordError = viewModel.newPasswordSource
                val newPasswordString = viewModel.newPassword.value
                val isNewPasswordValid = !newPasswordString.isNullOrEmpty() &&
                    TextUtils.getTrimmedLength(newPasswordString) >= 6

                if (!isNewPasswordValid) {
                    newPasswordError.value = if (newPasswordString.isNullOrEmpty())
                        R.string.change_password_new_error_required
                    else
                        R.string.change_password_new_error_min_6_chars
                } else {
                    newPasswordError.value = null
                }

                // Submit only if both valid
                if (isCurrentPasswordValid && isNewPasswordValid) {
                    // Launched in viewModelScope, so the request is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch(block = ChangePasswordCoroutine(viewModel, null))
                }
            }
        }
    }
}
