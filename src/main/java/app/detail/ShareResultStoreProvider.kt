/*
 * Supplies a Function0 that returns a ViewModel store, creation extras or factory from the
 * fragment's hosting activity.
 */
package app.detail

import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment

class ShareResultStoreProvider(
    private val fragment: ScreenSlideShareResultEventFragment,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Kind 0 gives the store, 1 the extras, and any other value the factory; requireActivity
     * throws if the fragment is detached.
     */
    public override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
