package profilesetup

import androidx.activity.OnBackPressedCallback

/**
 * The profile setup's back handler: while it is enabled, back presses are taken and dropped, so
 * the setup is left only through its own back and close buttons.
 */
class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
