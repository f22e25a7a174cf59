package event.compare

import androidx.fragment.app.Fragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment

/**
 * Accessor lambda for the activity's view model store, creation extras, factory,
 * the fragment's arguments (kind 3) or the fragment itself.
 */
class FragmentAccessLambda(
    @JvmField val fragment: CompareToMyFavouritesFragment,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // requireActivity throws when the fragment is not attached, so kinds 0 to 2 work only
        // while attached.
        0 -> { fragment.requireActivity().viewModelStore }
        1 -> { fragment.requireActivity().defaultViewModelCreationExtras }
        2 -> { fragment.requireActivity().defaultViewModelProviderFactory }
        // Throws instead of returning null when the fragment has no arguments.
        3 -> { val f: Fragment = fragment; f.arguments ?: throw IllegalStateException("Fragment ${f} has null arguments") }
        else -> { fragment }
    }
}
