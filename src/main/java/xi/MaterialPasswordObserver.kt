/*
 * Serves five callbacks for MaterialChangePasswordFragment, chosen by kind. Kinds 0 and 1 store
 * the typed passwords in the view model's saved state. Kind 2 swaps the save button for its
 * progress bar. Kind 3 sets the error on the current-password field, and any other kind sets it on
 * the new-password field.
 */
package xi

import androidx.core.view.isVisible
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment

class MaterialPasswordObserver(
    val fragment: MaterialChangePasswordFragment,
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
                // The button and progress bar are shown one at a time: while loading is true, only
                // the progress bar is visible.
                fragment.binding.saveButton.isVisible = !isLoading
                fragment.binding.saveButtonProgress.isVisible = isLoading
            }
            3 -> {
                // A null id clears the error, because let is skipped and null is assigned. A
                // non-null id is resolved through getString.
                val errorRes = p1 as Int?
                fragment.binding.currentPassword.error = errorRes?.let { fragment.getString(it) }
            }
            else -> {
                // Every kind outside 0 to 3, negative values included, ends up here.
                val errorRes = p1 as Int?
                fragment.binding.newPassword.error = errorRes?.let { fragment.getString(it) }
            }
        }
        return Unit
    }
}
