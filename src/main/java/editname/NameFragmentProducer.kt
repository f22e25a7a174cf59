package editname

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The producers of an edit-profile form's view models by [kind]: 0 to 2 the activity's store,
 * creation extras and factory (the activity-wide view model), 3 the edit-profile graph's entry
 * (the form's view model is shared through the graph).
 */
class NameFragmentProducer(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.editProfile)
    }
}
