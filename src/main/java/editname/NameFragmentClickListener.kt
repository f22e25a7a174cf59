/*
 * Handles the name form's two buttons with one listener per kind; every kind other than 0 saves.
 */
package editname

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

/** The name form's buttons by [kind]: 0 back, 1 save. */
class NameFragmentClickListener(
    private val fragment: SettingsEditProfileNameFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Goes up the navigation graph without saving anything typed.
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> fragment.viewModel.saveName()
        }
    }
}
