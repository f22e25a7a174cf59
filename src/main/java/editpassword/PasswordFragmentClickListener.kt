/*
 * Handles the password form's back and save buttons; the kind fixed at construction picks the
 * action, and every kind other than 0 saves.
 */
package editpassword

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment

/** The password form's buttons by [kind]: 0 back, 1 save. */
class PasswordFragmentClickListener(
    private val fragment: SettingsEditProfilePasswordFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Goes up the navigation graph; nothing typed is saved here.
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> fragment.viewModel.savePassword()
        }
    }
}
