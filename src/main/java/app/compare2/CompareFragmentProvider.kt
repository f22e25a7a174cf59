package app.compare2

import nu.veldezo.event_core.feature.plus.compare.tracx.CompareToTracxFragment

/**
 * Supplies the activity's view model store, creation extras or factory,
 * the fragment's arguments or the fragment itself, as chosen by [priority].
 */
class CompareFragmentProvider(val priority: Int, val fragment: CompareToTracxFragment) : () -> Any {
    override fun invoke(): Any = when (priority) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Priority 3 fails fast when the fragment was created without arguments instead of
        // returning null.
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
