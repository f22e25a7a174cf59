package selfie

import android.widget.CompoundButton
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/**
 * The selfie screen's check boxes by [kind]: 0 is "share on the event's timeline", kept in the
 * view model (the upload sends it along).
 */
class SelfieCheckedChangeListener(val kind: Int, val fragment: SelfieFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            else -> fragment.selfieViewModel.isFirstLoad = isChecked
        }
    }
}
