package pincode

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment

/**
 * The follow-by-pin screen's state observers by [kind]: 0 shows the digits entered so far,
 * 1 shows the progress while the follow request runs.
 */
class FollowPinCodeHandler(val fragment: FollowPinCodeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding.pinCode.text = value as String?
            else -> fragment.binding.progress.isVisible = value == true
        }
    }
}
