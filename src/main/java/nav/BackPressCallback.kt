package nav

import androidx.activity.OnBackPressedCallback
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/** A screen's back-press handler, enabled from the start, by [kind]: 1 hands the press to the selfie screen. */
class BackPressCallback(val kind: Int, val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            else -> (target as SelfieFragment).handleBackPress()
        }
    }
}
