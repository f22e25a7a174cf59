package M2

import androidx.activity.OnBackPressedCallback

/**
 * A screen's back press handler, by [kind]; it is enabled from the start and hands the press to
 * [onBack] (kind 2: the full-screen race replay, which resets and leaves through its observer).
 */
class BackPressedHandler(val kind: Int, val onBack: (Any?) -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
