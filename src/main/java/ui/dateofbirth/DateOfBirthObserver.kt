/*
 * Applies view-model values to the date-of-birth screen's binding, and kind decides how a value is
 * read.
 */
package ui.dateofbirth

import androidx.core.view.isVisible

import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

class DateOfBirthObserver(
    private val fragment: SettingsEditProfileDateOfBirthFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * With kind 0, the value must be a non-null Boolean: true hides the save button and shows the
     * loader. With kind 1, a null text becomes an empty string. Any other kind reads the value as
     * a nullable error resource id.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Loading state: the loader replaces the save button
            0 -> {
                val loading = value as Boolean
                fragment.binding.saveButton.isVisible = !loading
                fragment.binding.loader.isVisible = loading
            }
            // Formatted date of birth
            1 -> fragment.binding.dateOfBirth.setText(value as String? ?: "")
            // Error message resource
            else -> fragment.binding.dateOfBirth.setError(value as Int?)
        }
    }
}
