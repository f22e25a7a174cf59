package app.profile.startnumber

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.sync.ProfileRepository
import app.common.toSingleEvent
import app.image.toJpegBytes
import app.sync.UploadProfileImage
import app.util4.getDataOrNull
import app.util4.safeCallResource
import kotlinx.coroutines.launch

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

    val avatarUriLive = avatarUri.map { uri -> uri?.toString() }
    val initialsLive = profile.map { it?.initials }
    /**
     * Skip is offered only while no avatar is chosen and this is not the last page.
     */
    val skipButtonVisibleLive = avatarUri.map { uri ->
        uri == null && !isLastPage
    }
    /** An upload is running (the loading of [AvatarUploadCoroutine]). */
    val uploadStateLive = isLoading

    val uploadEvent = MutableLiveData<Uri?>()
    /**
     * Wrapped as single events so a stored uri is not delivered again on re-observation.
     */
    val uploadEventLive = uploadEvent.toSingleEvent()

    val errorEvent = MutableLiveData<Uri?>()
    val errorEventLive = errorEvent.toSingleEvent()

    // The photo step's members (ProfileSetupImageFragment): the picked image shown, and the
    // step's Next, which waits while an upload runs.
    private val avatarBitmap = MutableLiveData<Bitmap?>(null)
    val avatarBitmapLive: LiveData<Bitmap?> = avatarBitmap
    val isUploadedLive = isLoading.map { !it }

    /** A cropped image: it becomes the avatar and is uploaded. */
    fun handleImageUri(uri: Uri) {
        avatarUriState.value = uri
        viewModelScope.launch { AvatarUploadCoroutine(this@ProfileImageViewModel, uri).run() }
    }

    /** A camera picture: it becomes the avatar and is uploaded. */
    fun handleImageBitmap(bitmap: Bitmap) {
        viewModelScope.launch {
            awaitReady()
            uploadAvatar(bitmap)
            awaitFinished()
        }
    }

    /** Shows [bitmap] and uploads it as the profile's avatar; a finished upload is the upload event. */
    suspend fun uploadAvatar(bitmap: Bitmap) {
        avatarBitmap.value = bitmap
        val profile = safeCallResource { UploadProfileImage(bitmap.toJpegBytes(), profileRepository)() }.getDataOrNull()
        if (profile != null) uploadEvent.value = avatarUriState.value
    }
}
