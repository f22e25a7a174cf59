package app.settings.pincode

import android.support.v4.media.session.b_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync.ProfileRepository
import app.ui.outline.PinViewModel
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class PinCodeViewModel(
  val profileRepository: ProfileRepository,
) : PinViewModel() {
  val isPinSaved: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

  val pinSaved: LiveData<Boolean> = b_2.k(isPinSaved)

  /**
   * Holds the first complete entry; null means the next four digits are a first entry, not a
   * confirmation.
   */
  var pin2: String? = null

  val statusText: MutableLiveData<Int> = MutableLiveData<Int>(R.string.settings_pin_code_status_first_entry)

  /**
   * The same object as statusText, so writes through either name reach the same observers.
   */
  val status: MutableLiveData<Int> = statusText

  // The members the settings PIN screen and its observers (SettingsPinCodeFragment,
  // PinCodeViewUpdater, tracking.ActionClickListener kind 21) use.
  /** True while the PIN is being saved (the screen's loading overlay). */
  val pinSavedLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

  /** The entered digits (the same LiveData as pin), which the screen clears between entries. */
  val pinInput: MutableLiveData<Any?> get() = _pin as MutableLiveData<Any?>

  /** A digit key was tapped: it is appended while fewer than four are entered. */
  fun onPinEntered(digit: Int) = appendDigit(digit)

  /** A save of the confirmed PIN starts. */
  fun prepareSave() {
    pinSavedLiveData.value = true
  }

  /** The save of the PIN ended (saved or not). */
  fun onPinSaved() {
    pinSavedLiveData.value = false
  }
}
