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
}
