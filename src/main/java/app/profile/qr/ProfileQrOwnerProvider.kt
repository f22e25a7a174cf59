/*
 * Supplies, by kind, the hosting activity's ViewModelStore (0), default creation extras (1) or
 * default factory (2), or the sheet itself for any other kind.
 */
package app.profile.qr

import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

class ProfileQrOwnerProvider(private val sheet: ProfileQrBottomSheetFragment, private val kind: Int) :
    () -> Any {

    override fun invoke(): Any {
        val profileQrFragment = sheet
        val obj: Any
        when (kind) {
            // requireActivity throws IllegalStateException when the sheet is not attached to an
            // activity.
            0 -> obj = profileQrFragment.requireActivity().viewModelStore
            1 -> obj = profileQrFragment.requireActivity().defaultViewModelCreationExtras
            2 -> obj = profileQrFragment.requireActivity().defaultViewModelProviderFactory
            else -> {
                obj = profileQrFragment
            }
        }
        return obj
    }
}
