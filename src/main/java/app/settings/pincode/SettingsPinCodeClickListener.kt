package app.settings.pincode

import android.view.View
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/**
 * The settings PIN screen's buttons (the screen names it PinCodeClickListener, as the follow-PIN
 * screen's own listener is named): 0 back, 1 the keypad's dismiss key (hidden here; it also leaves the
 * screen), any other kind the backspace, which drops the last entered digit.
 */
class SettingsPinCodeClickListener(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> fragment.scope.navigateUp()
            else -> {
                val pin = fragment.viewModel.pin.value as String?
                if (!pin.isNullOrEmpty()) fragment.viewModel._pin.value = pin.dropLast(1)
            }
        }
    }
}
