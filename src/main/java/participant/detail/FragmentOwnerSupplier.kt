/*
 * Maps a kind code to what the fragment's ViewModel setup asks for: the host activity's store,
 * creation extras or factory, the fragment's arguments, or the fragment itself.
 */
package participant.detail

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class FragmentOwnerSupplier(
    val fragment: ParticipantDetailBottomSheetFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // requireActivity throws when the fragment is not attached to an activity.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Missing arguments fail fast instead of returning null.
        3 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

        4 -> fragment
        else -> fragment
    }
}
