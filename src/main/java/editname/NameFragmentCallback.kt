package editname

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

/**
 * The name form's callbacks by [kind]: 0 loading (the save button gives way to the progress),
 * 1 and 2 the first and last name held by the view model (shown unless the field has it
 * already), 3 and 4 the first and last name typed.
 */
class NameFragmentCallback(
    private val fragment: SettingsEditProfileNameFragment,
    private val kind: Int,
) : (Any?) -> Any?, Observer<Any?> {
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val loading = value == true
                binding.save.isVisible = !loading
                binding.loader.isVisible = loading
            }
            1 -> binding.fieldFirstNameLayout.editText?.let { if (it.text.toString() != value) it.setText(value as String?) }
            2 -> binding.fieldLastNameLayout.editText?.let { if (it.text.toString() != value) it.setText(value as String?) }
            3 -> fragment.viewModel.firstName.value = value as String
            else -> fragment.viewModel.lastName.value = value as String
        }
        return Unit
    }
}
