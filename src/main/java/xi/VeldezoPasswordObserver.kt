/*
 * Serves five callbacks for VeldezoChangePasswordFragment, chosen by kind. Kinds 0 and 1 write the
 * entered passwords into the view model's saved state. Kind 2 shows either the save button or its
 * progress bar. Kind 3 and every other kind pass an error resource id to the current-password or
 * new-password input.
 */
package xi

import androidx.core.view.isVisible
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment

class VeldezoPasswordObserver(
    val fragment: VeldezoChangePasswordFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p1 as String
                fragment.viewModel.savedStateHandle["current_password"] = value
            }
            1 -> {
                val value = p1 as String
                fragment.viewModel.savedStateHandle["new_password"] = value
            }
            2 -> {
                val isLoading = p1 as Boolean
                // While loading is true, only the progress bar is visible, and the two are never
                // shown together.
                fragment.binding.saveButton.isVisible = !isLoading
                fragment.binding.saveButtonProgress.isVisible = isLoading
            }
            3 -> {
                // A null id is passed on to setError as well.
                val errorRes = p1 as Int?
                fragment.binding.currentPassword.setError(errorRes)
            }
            else -> {
                // The nullable resource id goes straight to VeldezoInput.setError without being
                // resolved here.
                val errorRes = p1 as Int?
                fragment.binding.newPassword.setError(errorRes)
            }
        }
        return Unit
    }
}
