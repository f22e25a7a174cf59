package app.profile.startnumber

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import base.BaseViewModel
import app.sync.ProfileRepository
import app.util.toSingleEvent

class ProfileImageViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
) : BaseViewModel() {
    val profile = profileRepository.observeProfile()
    /**
     * A missing extra counts as not last page.
     */
    val isLastPage: Boolean = handle.get<Boolean>(
        "extra_is_last_page",
    ) ?: false

    private val avatarUriState = MutableLiveData<Uri?>(null)
    val avatarUri = avatarUriState as LiveData<Uri?>

    val avatarUriLive = avatarUri.map { uri -> uri }
    val initialsLive = avatarUri.map { it == null }
    /**
     * Skip is offered only while no avatar is chosen and this is not the last page.
     */
    val skipButtonVisibleLive = avatarUri.map { uri ->
        uri == null && !isLastPage
    }
    /**
     * Any non-null uri maps to SELECTED, null to NO_IMAGE.
     */
    val uploadStateLive = avatarUri.map {
        if (it != null) {
            ProfileImageUploadState.SELECTED
        } else {
            ProfileImageUploadState.NO_IMAGE
        }
    }

    val uploadEvent = MutableLiveData<Uri?>()
    /**
     * Wrapped as single events so a stored uri is not delivered again on re-observation.
     */
    val uploadEventLive = uploadEvent.toSingleEvent()

    val errorEvent = MutableLiveData<Uri?>()
    val errorEventLive = errorEvent.toSingleEvent()
}
