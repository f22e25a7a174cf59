/*
 * Supplies by type code the activity's view model store (0), creation extras (1) and factory (2),
 * or otherwise the fragment itself.
 */
package app.participants

import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

class FindParticipantsViewModelSource(val f: FindParticipantsFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> f.requireActivity().viewModelStore
            1 -> f.requireActivity().defaultViewModelCreationExtras
            2 -> f.requireActivity().defaultViewModelProviderFactory
            else -> f
        }
    }
}
