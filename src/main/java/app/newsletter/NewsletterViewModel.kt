package app.newsletter

import android.support.v4.media.session.asLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.profile.RoleSelectionTracker
import app.sync.ProfileRepository
import app.viewmodel.BaseViewModel
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch

class NewsletterViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {
    // Rejects navigation arguments that are present but null.
    init {
        // contains alone is not enough: a key stored with a null value must still be refused
        // because the argument is a non-null boolean.
        if (handle.contains("isFromProfile") && handle.get<Boolean>("isFromProfile") == null) {
            throw IllegalArgumentException("Argument \"isFromProfile\" of type boolean does not support null values")
        }
        if (handle.contains("isGeneralUpdate") && handle.get<Boolean>("isGeneralUpdate") == null) {
            throw IllegalArgumentException("Argument \"isGeneralUpdate\" of type boolean does not support null values")
        }
    }

    val profileFlow = profileRepository.observeProfile()
    val _notNowEvent = MutableLiveData<Boolean?>()
    /**
     * Exposed read-only so observers cannot emit the event themselves.
     */
    val notNowEvent = _notNowEvent.asLiveData()
    /**
     * Tracks the dismissal before emitting, and the success path of the popup reuses this for
     * closing.
     */
    fun dismissNotNow() {
        analytics.sender.track(
            AnalyticsEvent("newsletter_popupclick_not_now_newsletter", EventParams(null, 3))
        )
        _notNowEvent.value = true
    }

    // What the newsletter sheet (NewsletterBottomSheetFragment) calls
    private val mutableSignUpSuccess = MutableLiveData<Boolean>()

    /** True once the newsletter setting was saved. */
    val signUpSuccess: androidx.lifecycle.LiveData<Boolean> = mutableSignUpSuccess

    /** The error of a failed save. */
    val apiError = MutableLiveData<nu.veldezo.shared.data.model.NetworkError?>()

    /** An action the sheet cannot carry out with what was filled in. */
    val actionsError = MutableLiveData<Unit>()

    /** Saves the newsletter choice on the profile (and subscribes when it is on). */
    fun updateNewsletterSettings(pushNewsletter: Boolean) {
        viewModelScope.launch {
            val result = profileRepository.updateNewsletter(pushNewsletter)
            if (result.status == nu.veldezo.shared.data.network.Status.SUCCESS) {
                mutableSignUpSuccess.value = true
            } else {
                apiError.value = result.error
            }
        }
    }
}
