package pincode

import app.settings.pincode.PinCodeViewUpdater
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/**
 * The settings PIN screen's observers under the name the screen builds them by: each value goes to
 * app.settings.pincode.PinCodeViewUpdater of the same [kind] (0 the loading flag, 1 the status text's
 * string resource, 2 the entered PIN).
 */
class PinCodeCallback(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        PinCodeViewUpdater(fragment, kind).invoke(value)
    }
}
