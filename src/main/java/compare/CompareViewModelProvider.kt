package compare

import nu.veldezo.event_core.feature.plus.compare.event.CompareToEventFragment

// kind selects what is provided: the activity's view model store, creation extras,
// view model factory, the fragment's arguments, or the fragment itself.
internal class CompareViewModelProvider(val fragment: CompareToEventFragment, val kind: Int) : () -> Any {

    /**
     * Kinds 0 to 2 read from the activity, so the view model is shared at activity scope; kind 3
     * throws when the fragment has no arguments.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
