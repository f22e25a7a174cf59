/*
 * Holds state for a pin code settings screen. It keeps a nullable pin string, a status stream that
 * Extensions.distinctUntilChanged builds over a private source, and a status message that starts
 * on the first-entry prompt.
 */
package nu.veldezo.event_core.feature.settings.pincode

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

import extensions.Extensions

import repository.ProfileRepository

class SettingsPinCodeViewModel(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    private var pinCode: String? = null

    private val statusSource = MutableLiveData<Any>()
    val status: MediatorLiveData<Any> = Extensions.distinctUntilChanged(statusSource)

    /**
     * statusMessageSource below is this same MutableLiveData object, not a read-only view, so a
     * write through either name reaches the same observers.
     */
    private val statusMessage = MutableLiveData(R.string.settings_pin_code_status_first_entry)
    val statusMessageSource = statusMessage

}
