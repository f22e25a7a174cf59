/*
 * Handles clicks on the start-number settings screen, with kind choosing the action. Kind 0
 * navigates back through the fragment's scope. Kind 1 either finishes or starts a connect. Any
 * other kind asks for confirmation before disconnecting.
 */
package app.di.factories

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.config.ConfigStore
import app.eventalert.EventAlertDialog
import app.profile2.ActionClickListener
import app.theme.ThemeColors
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

class StartNumberClickHandler(val fragment: SettingsEditProfileStartNumberFragment, val kind: Int): View.OnClickListener {
    override fun onClick(p0: View?) {
        when(kind) {
            0 -> {
                (fragment.scope.value as ConfigStore).navigateBack()
            }
            1 -> {
                // When a start number is already linked, this button acts as finish and leaves the
                // screen. The return keeps connect from running as well.
                if ((fragment.viewModel.hasStartNumber.value == true)) {
                    (fragment.scope.value as ConfigStore).navigateBack()
                    return
                }

                (fragment.binding.startNumberLayout.fourthView as AppCompatEditText).clearFocus()
                fragment.viewModel.connect()
            }
            else -> {
                EventAlertDialog(fragment.requireContext()).apply {
                    setIcon(R.drawable.ic_link_broken, ThemeColors.danger())
                    setTitle(R.string.profile_start_number_disconnect_dialog_title)
                    setMessage(R.string.profile_start_number_disconnect_dialog_message)
                    // Only the yes button is given an action, an ActionClickListener built with
                    // the fragment. No listener is passed for the no button here.
                    setPositiveButton(R.string.general_yes, ActionClickListener(12, fragment))
                    setNegativeButton(R.string.general_no)
                }.show()
            }
        }
    }
}
