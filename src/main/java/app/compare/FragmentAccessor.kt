/*
 * Returns, by kind, the host activity's view-model store, creation extras or provider factory, the
 * fragment's arguments, or the fragment itself.
 */
package app.compare

import nu.veldezo.event_core.feature.plus.compare.CompareFragment

internal class FragmentAccessor(
    private val fragment: CompareFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // error throws IllegalStateException when the fragment has no arguments.
        3 -> fragment.arguments ?: error("Fragment ${fragment} has null arguments")
        else -> fragment
    }
}
