/*
 * Supplies view model lookup parts chosen by type. 0, 1 and 2 return the activity's store,
 * creation extras and factory, so view models are shared at activity scope. Any other value
 * returns the editProfile back stack entry.
 */
package app.settings.country

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment

class CountryViewModelProvider(private val fragment: SettingsEditProfileCountryFragment, private val type: Int) : Function0<Any> {

    /**
     * The return type is Any, so callers must cast the result to whatever matches the type they
     * passed.
     */
    override fun invoke() = when(type) {
        0-> fragment.requireActivity().viewModelStore
        1-> fragment.requireActivity().defaultViewModelCreationExtras
        2-> fragment.requireActivity().defaultViewModelProviderFactory
        else-> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.editProfile)
    }
}
