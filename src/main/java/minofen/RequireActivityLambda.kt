package minofen

import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

// Supplies the activity's view model store, creation extras or factory, or the fragment itself
class RequireActivityLambda(
    private val fragment: EventsFilterMapFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Kinds 0 to 2 pick the activity's store, creation extras or factory; any other kind returns
     * the fragment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
