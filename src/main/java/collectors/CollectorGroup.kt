package collectors

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The one-off events of the edit-profile forms (18 name, 19 password, 20 role): a save that went
 * through (true) closes the form, a message (a string resource) is shown.
 */
class CollectorGroup(val kind: Int, val fragment: Fragment) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (event) {
            true -> NavHostFragment.findNavController(fragment).navigateUp()
            is Int -> Toast.makeText(fragment.requireContext(), event, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
