package startnumber

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

/**
 * The start-number form's callbacks by [kind]: 0 the number held by the view model (shown unless
 * the field has it already), 1 and 4 loading (the progress shows), 2 whether confirming is
 * possible, 3 closed (the form goes back), 5 the number typed.
 */
class StartNumberCallback(
    private val fragment: SettingsEditProfileStartNumberFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> binding.input.editText?.let { if (it.text.toString() != (value ?: "")) it.setText(value as String?) }
            1, 4 -> binding.progress.isVisible = value == true
            2 -> binding.confirmButton.isEnabled = value == true
            3 -> if (value == true) NavHostFragment.findNavController(fragment).navigateUp()
            else -> fragment.viewModel.onStartNumberChanged(value as String)
        }
    }
}
