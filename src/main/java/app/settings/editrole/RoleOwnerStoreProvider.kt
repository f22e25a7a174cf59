/*
 * Supplies view-model plumbing for SettingsEditProfileRoleFragment, chosen by kind. Kinds 0, 1 and
 * 2 return the host activity's ViewModelStore, default CreationExtras and default factory. Any
 * other kind returns the editProfile back-stack entry. requireActivity throws if the fragment is
 * detached.
 */
package app.settings.editrole

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

class RoleOwnerStoreProvider(
    private val fragment: SettingsEditProfileRoleFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.editProfile)
        }
    }
}
