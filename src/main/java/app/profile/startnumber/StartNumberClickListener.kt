package app.profile.startnumber

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/** Click handler of the start number fragment; [kind] selects which button it serves. */
class StartNumberClickListener(
    val fragment: ProfileSetupStartNumberFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Next has two roles: once linked it advances the flow, otherwise it validates the
                // entered number; null counts as not linked.
                if (fragment.viewModel.isLinked.value == true) {
                    fragment.profileViewModel.onNextClicked(fragment.isLastPage)
                } else {
                    // Clear focus if we were entering a start number
                    (fragment.binding.startNumberForm.startNumberInput as AppCompatEditText).clearFocus()

                    // Validate start number
                    fragment.viewModel.validateStartNumber()
                }
            }
            else -> {
                // Every kind other than 0 advances without checking the link, as a skip does.
                fragment.profileViewModel.onNextClicked(fragment.isLastPage)
            }
        }
    }
}
