package startnumber

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

/** The start-number form's buttons by [kind]: 0 back and 1 cancel (both go back), 2 confirm. */
class StartNumberClickListener(
    private val fragment: SettingsEditProfileStartNumberFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0, 1 -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> fragment.viewModel.submitStartNumber()
        }
    }
}
