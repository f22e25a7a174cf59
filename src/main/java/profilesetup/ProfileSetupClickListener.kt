package profilesetup

import android.view.View
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

/**
 * The profile setup's buttons: kind 0 (back) goes to the previous page, kind 1 (next) goes to the
 * next page, or on the last page finishes the setup.
 */
class ProfileSetupClickListener(
    private val fragment: ProfileSetupFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val page = viewModel.progressState.value ?: 0
        when (kind) {
            0 -> if (page > 0) viewModel.setProgress(page - 1)
            else -> {
                val lastPage = (fragment.pagerAdapter?.itemCount ?: 0) - 1
                if (page >= lastPage) viewModel.goToNextStep(true) else viewModel.onNextClicked(false)
            }
        }
    }
}
