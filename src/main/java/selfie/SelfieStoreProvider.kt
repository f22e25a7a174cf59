/*
 * Returns an object chosen by type code: 0 gives the activity's view model store, 1 its creation
 * extras, 2 its provider factory, and any other code the fragment itself.
 */
package selfie

import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieStoreProvider(
    private val fragment: SelfieFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
