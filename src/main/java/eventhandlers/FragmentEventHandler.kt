package eventhandlers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * One-off event handlers of the edit-profile screens, by [kind]; 13: the country was saved, so
 * the country screen closes (back to the profile list).
 */
class FragmentEventHandler(val kind: Int, val fragment: Fragment) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            else -> if (event == true) NavHostFragment.findNavController(fragment).navigateUp()
        }
        return Unit
    }
}
