/*
 * Applies one observed value to the country screen's views, with the kind chosen by type: 0 is a
 * Boolean locked flag, 1 is a Country to display, and any other value is an optional error
 * resource id. The cast throws if a value of another kind arrives.
 */
package app.settings.country

import android.view.View
import country.Country
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryStateObserver(private val fragment: SettingsEditProfileCountryFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when(type) {
            0-> {
                val locked = obj as Boolean
                // The save button and the loader are never visible together. true shows the loader
                // and removes the button from layout, and false does the reverse.
                fragment.binding.saveButton.visibility = if (!locked) View.VISIBLE else View.GONE
                fragment.binding.loader.visibility = if (locked) View.VISIBLE else View.GONE
            }
            1-> {
                val country = obj as Country
                fragment.binding.country.setText(country.countryName)
            }
            else-> {
                // A null value is allowed and is passed straight to setError.
                val error = obj as Int?
                fragment.binding.country.setError(error)
            }
        }
    }
}
