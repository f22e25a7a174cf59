/*
 * Supplies ViewModel-related objects by kind: 0, 1 and 2 return the activity's store, creation
 * extras and factory, so the fragment's view models are scoped to the activity. Any other kind
 * returns the fragment itself.
 */
package ui.following

import nu.veldezo.event_core.feature.following.FollowingFragment

// ViewModel store/factory references used by FollowingFragment
class FollowingStoreProvider(val receiver: FollowingFragment, val kind: Int): () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> receiver.requireActivity().viewModelStore
            1 -> receiver.requireActivity().defaultViewModelCreationExtras
            2 -> receiver.requireActivity().defaultViewModelProviderFactory
            else -> receiver
        }
    }
}
