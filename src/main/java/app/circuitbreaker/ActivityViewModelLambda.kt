package app.circuitbreaker

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment

/**
 * Supplies the hosting activity's view model store, creation extras or factory,
 * selected by [kind]; any other kind yields the fragment itself.
 */
class ActivityViewModelLambda(
    val fragment: CircuitBreakerDialogFragment,
    val kind: Int,
) : () -> Any {

    /**
     * Kinds 0, 1 and 2 call requireActivity, which throws if the fragment is not attached to an
     * activity.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
