package pincode

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment

/**
 * The follow-by-pin screen's one-off events by [kind]: 0 the participant is followed, so the
 * screen closes; 1 the code was refused, so its message shows.
 */
class PinCodeDispatcher(val fragment: FollowPinCodeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.navigation.value.navigateUp()
            else -> {
                fragment.binding.errorMessage.text = fragment.getString(value as Int)
                fragment.binding.errorMessage.isVisible = true
            }
        }
    }
}
