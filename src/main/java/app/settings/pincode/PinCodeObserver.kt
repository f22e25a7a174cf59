/*
 * By kind, 0 shakes the PIN indicator with the fragment's animation, and any other kind sends an
 * empty request_pincode_set result, then pops the back stack. The changed value is never read.
 */
package app.settings.pincode

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

class PinCodeObserver(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    when (kind) {
      0 -> {
        (fragment.binding.indicator.root as LinearLayout).startAnimation(fragment.shakeAnimation)
      }
      else -> {
        fragment.parentFragmentManager.setFragmentResult("request_pincode_set", Bundle.EMPTY)
        fragment.scope.popBackStack()
      }
    }
  }
}
