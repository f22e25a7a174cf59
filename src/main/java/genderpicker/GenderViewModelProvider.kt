/*
 * Returns, by providerId, the activity's view model store (0), creation extras (1) or factory (2).
 * Any other id returns the back stack entry for R.id.editProfile.
 */
package genderpicker

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderViewModelProvider(private val fragment: SettingsEditProfileGenderFragment,private val providerId: Int) : () -> Any {


    override fun invoke(): Any {
        return when(providerId){0-> fragment.requireActivity().viewModelStore
        1-> fragment.requireActivity().defaultViewModelCreationExtras
        2-> fragment.requireActivity().defaultViewModelProviderFactory
        else-> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.editProfile)}
    }



}
