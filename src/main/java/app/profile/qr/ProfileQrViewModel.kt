package app.profile.qr

import ai.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.profile.RoleSelectionTracker
import com.squareup.moshi.Moshi

/**
 * The state LiveData is read-only outside; only this class can post to mutableState.
 */
class ProfileQrViewModel(
    private val moshi: Moshi,
    val api: RoleSelectionTracker,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    /** The analytics the QR sheet logs its views to. */
    val analytics: RoleSelectionTracker get() = api

    /** Posts the rendered QR code (or null when it could not be rendered) to the sheet's state. */
    fun postQrCode(bitmap: android.graphics.Bitmap?) {
        mutableState.postValue(bitmap)
    }

    /** The Moshi instance the QR sheet's observer encodes the QR payload with. */
    val jsonParser: Moshi get() = moshi
}
