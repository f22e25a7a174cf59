package editpassword

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

/**
 * The password form's callbacks by [kind]: 0 and 1 the password and its confirmation typed,
 * 2 loading (the save button gives way to the progress), 3 and 4 the values held by the view
 * model (shown unless the field has them already).
 */
class PasswordFragmentCallback(
    private val fragment: SettingsEditProfilePasswordFragment,
    private val kind: Int,
) : (Any?) -> Any?, Observer<Any?> {
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> fragment.viewModel.password.value = value as String
            1 -> fragment.viewModel.passwordConfirm.value = value as String
            2 -> {
                val loading = value == true
                binding.save.isVisible = !loading
                binding.loader.isVisible = loading
            }
            3 -> if (binding.fieldPassword.editText.text.toString() != value) binding.fieldPassword.setText(value as String?)
            else -> if (binding.fieldPasswordConfirm.editText.text.toString() != value) binding.fieldPasswordConfirm.setText(value as String?)
        }
        return Unit
    }
}
