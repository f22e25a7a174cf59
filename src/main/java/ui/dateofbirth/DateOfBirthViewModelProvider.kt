/*
 * Supplies the parts of a view model lookup for the date-of-birth screen. Kinds 0 to 2 take the
 * store, creation extras and factory from the host activity, so the fragment must be attached. Any
 * other kind returns the editProfile back-stack entry.
 */
package ui.dateofbirth

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

class DateOfBirthViewModelProvider(
    private val fragment: SettingsEditProfileDateOfBirthFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.editProfile)
    }
}
