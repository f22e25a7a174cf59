/*
 * Renders settings PIN screen state by kind: 0 shows or hides the loading overlay, 1 sets the
 * status text from a string resource ID, and other kinds redraw the indicator dots from the
 * entered digits. When four digits are present, it waits 200 ms in the view model's scope. It then
 * either stores them as the first entry, saves them through the profile repository if they match
 * the stored one, or clears the stored and entered digits after a mismatch.
 */
package app.settings.pincode

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import api.dataOrNull
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

class PinCodeViewUpdater(
    val fragment: SettingsPinCodeFragment,
    val kind: Int,
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    when (kind) {
      0 -> {
        val it = value as Boolean
        fragment.binding.loadingOverlay.visibility = if (it) {
          View.VISIBLE
        } else {
          View.GONE
        }
        return Unit
      }
      1 -> {
        val it = value as Int
        fragment.binding.status.text = fragment.getString(it)
        return Unit
      }
      else -> {
        val it = value as String
        val count = it.length
        val indicator = fragment.binding.indicator.container as LinearLayout
        val childCount = indicator.childCount
        // One indicator dot per pin digit: filled for entered digits, empty for the rest
        for(i in 0 until childCount) {
           val dot=indicator.getChildAt(i)
           if(dot is ImageView) {
              if(i < count) {
                 dot.setImageResource(R.drawable.pin_input_filled)
              } else {
                 dot.setImageResource(R.drawable.pin_input_empty)
              }
           }
        }
        if (it.length==4) {
            val pinCode=it
           val vm=fragment.viewModel
           vm.viewModelScope.launch {
            delay(200)
            // First complete entry is stored, the second one must match it
            if (vm.pin2 == null) {
              vm.pin2 = pinCode
              vm.pinInput.value = ""
              vm.statusText.value = R.string.settings_pin_code_status_second_entry
            } else {
              if (vm.pin2 == pinCode) {
                vm.viewModelScope.launch {
                  vm.prepareSave()
                  val result: Profile? = vm.profileRepository.saveSettings(mapOf(
                    "is_private" to true, "pincode" to pinCode
                  )).dataOrNull()
                  // A null result leaves isPinSaved unchanged, but onPinSaved still clears the
                  // loading flag in either case.
                  if (result != null) {
                    vm.isPinSaved.value = true
                  }
                  vm.onPinSaved()
                }
              } else {
                vm.statusText.value = R.string.settings_pin_code_status_no_match
                vm.digits.value = true
                vm.pin2 = null
                vm.pinInput.value = ""
              }
            }
           }
        }
        return Unit
      }
    }
  }
}
