package app.profile.startnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import base.BaseViewModel
import livedata.combine

class StartNumberViewModel(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * A missing extra means this is not the last page, so the button reads next rather than
     * finish.
     */
    val isLastPage: Boolean = handle.get<Boolean>("extra_is_last_page") ?: false

    override val isLoading = MutableLiveData(false)

    val isSubmitting = MutableLiveData(false)

    /**
     * The combined flag is inverted, so submitting is allowed only while neither loading nor
     * submitting is true.
     */
    val canSubmit = combine(isLoading, isSubmitting).map { !it }
    // The names the profile setup's GPS step (ProfileSetupGpsFragment) reads them by: location
    // services on (isLoading's slot) and the fine location permission (isSubmitting's slot, which
    // GpsPermissionListener writes); state is the step's combined flag (canSubmit).
    val locationEnabled: MutableLiveData<Boolean> get() = isLoading
    val permissionGranted: MutableLiveData<Boolean> get() = isSubmitting
    val state get() = canSubmit
}
