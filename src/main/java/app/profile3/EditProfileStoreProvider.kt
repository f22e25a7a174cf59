/*
 * Supplies by kind the hosting activity's view-model store, creation extras or provider factory,
 * the three pieces a view-model provider takes. For any other kind it supplies the editProfile
 * back-stack entry from b_2.i(fragment).
 */
package app.profile3

import com.google.common.util.concurrent.b_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class EditProfileStoreProvider(
    val fragment: SettingsEditProfileFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> b_2.i(fragment).getBackStackEntry(R.id.editProfile)
        }
    }
}
