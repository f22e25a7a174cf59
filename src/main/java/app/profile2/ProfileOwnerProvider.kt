/*
 * Returns, by kind, the host activity's view model store (0), its creation extras (1) or its
 * factory (2), or the fragment itself for any other kind. Kinds 0 to 2 call requireActivity, which
 * throws if the fragment is not attached.
 */
package app.profile2

import nu.veldezo.event_core.feature.profile.ProfileFragment

class ProfileOwnerProvider(
    val fragment: ProfileFragment,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
