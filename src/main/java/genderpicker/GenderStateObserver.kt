/*
 * Reacts to screen state pushed as untyped values, and observerType chooses what the value means.
 * 0 is a loading flag that swaps the save button for the loader, 1 is the selected Gender shown in
 * the input, and any other value is an error resource id or null set on the input.
 */
package genderpicker

import android.view.View
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.shared.data.model.Gender

class GenderStateObserver(
        private val fragment: SettingsEditProfileGenderFragment,
        private val observerType: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (observerType) {
            0 -> with(p1 as Boolean) {
                fragment.binding.saveButton.visibility = if (!this) View.VISIBLE else View.GONE
                fragment.binding.loader.visibility = if (this) View.VISIBLE else View.GONE
            }
            1 -> {
                val inputGender = p1 as Gender
                fragment.binding.gender.text = inputGender.translatedName
            }
            else -> {
                fragment.binding.gender.error = p1 as Int?
            }
        }
        return Unit
    }


}
