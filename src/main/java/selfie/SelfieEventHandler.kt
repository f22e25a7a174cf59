package selfie

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/**
 * The selfie screen's state observers by [kind]: 0 shows the upload details while the selfie is
 * being submitted, 1 keeps the "share on the event" box in step, anything else shows the taken
 * selfie (or returns to the camera) as SelfieCallback kind 4 does.
 */
class SelfieEventHandler(val fragment: SelfieFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> fragment.binding.eventsContainer.uploadingDetailsGroup.isVisible = value == true
            1 -> fragment.binding.eventsContainer.eventShareCheckBox.isChecked = value == true
            else -> SelfieCallback(fragment, 4).invoke(value)
        }
        return Unit
    }
}
