/*
 * Lazily supplies one object per type: the host activity's view-model store, its creation extras
 * or its factory, the fragment's arguments, or the fragment itself for any other type. Type 3
 * throws IllegalStateException when the fragment has no arguments.
 */
package app.eventdetail.listeners

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class FragmentLazyProvider(val fragment: EventDetailBottomSheetFragment, val type: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
