package app.ui.content

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.feature.plus.compare.category.CompareToCategoryFragment

/**
 * Supplies the activity's view model store, creation extras or factory, the fragment's arguments
 * or the fragment itself, depending on [type].
 */
internal class CompareToCategorySupplier(
    val fragment: CompareToCategoryFragment,
    val type: Int
) : () -> Any {
    /**
     * Each value of type selects one result; any value other than 0 to 3 returns the fragment
     * itself.
     */
    override fun invoke(): Any {
        val owner: Fragment = fragment
        return when (type) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            2 -> owner.requireActivity().defaultViewModelProviderFactory
            // Fails fast when the fragment was created without an arguments bundle instead of
            // returning null.
            3 -> owner.arguments ?: throw IllegalStateException("Fragment $owner has null arguments")
            else -> owner
        }
    }
}
