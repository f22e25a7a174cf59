package app.ui.photo

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import nu.veldezo.sportid.image.ImageViewModelType as Type
import repository.SportIdRepository

/**
 * Holds the chosen image and the upload outcome, exposed as one-shot events that the fragments
 * observe.
 */
class ImageViewModel(
    val sportIdRepository: SportIdRepository
) : BaseViewModel() {

    var locationId = 0L

    /**
     * Must be set before upload, or the job's when(type) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: Type

    val uploadSuccessMutable = SingleLiveEvent<Boolean>()
    val uploadSuccess: SingleLiveEvent<Boolean> = uploadSuccessMutable

    val imageUri = MutableLiveData<Uri?>(null)

    val uploadErrorMutable = SingleLiveEvent<Int>()
    val uploadError: SingleLiveEvent<Int> = uploadErrorMutable

    val noImageMutable = SingleLiveEvent<Boolean>()
    val noImage: SingleLiveEvent<Boolean> = noImageMutable

    val resetMutable = SingleLiveEvent<Boolean>()
    val reset: SingleLiveEvent<Boolean> = resetMutable

    fun upload() {
        // With no chosen image the upload does not start; the noImage event is raised instead.
        imageUri.value?.let { uri ->
            viewModelScope.launch {
                ImageUploadJob(uri, this@ImageViewModel).run()
            }
        } ?: run {
            noImageMutable.value = true
        }
    }

    fun clearImage() {
        // The first call clears the chosen image; only a call with no image left raises reset.
        imageUri.value?.let {
            imageUri.value = null
            return
        }
        resetMutable.value = true
    }

    // The upload's progress (true while an image is being uploaded), which the upload job
    // starts once the image is read and ends after the upload, whatever its outcome.
    val progress = MutableLiveData<Boolean?>(false)

    fun storeImageBytes() {
        progress.value = true
    }

    fun finishUpload() {
        progress.value = false
    }

    // The names the SportID image screen (ImageActivity and its two fragments) reads: the
    // screen's type as its host sets it, the timeout it was given, the chosen image, the result
    // the host returns once the upload succeeded (the uploaded image's uri) and the error text
    // it shows (from the upload error or a missing image).
    var imageType: Type?
        get() = if (this::type.isInitialized) type else null
        set(value) {
            if (value != null) type = value
        }

    private var timeoutJob: kotlinx.coroutines.Job? = null

    /** With a positive value the screen times out that long after it was given ([onTimedOut]). */
    var timeoutMs: Long = 0L
        set(value) {
            // The host sets it again on every re-creation; the same value keeps the running timeout.
            if (value == field) return
            field = value
            timeoutJob?.cancel()
            if (value > 0) timeoutJob = viewModelScope.launch {
                kotlinx.coroutines.delay(value)
                onTimedOut.value = Unit
            }
        }

    val onTimedOut = SingleLiveEvent<Unit>()

    /**
     * The screen's requests: open the gallery, open the camera, close the screen, adjust the
     * window to the keyboard. The first-commit image screen observes none of them yet, so they
     * are sent and not acted on.
     */
    val pickRequests = SingleLiveEvent<Unit>()
    val captureRequests = SingleLiveEvent<Unit>()
    val finishRequests = SingleLiveEvent<Unit>()
    val onAdjustSize = SingleLiveEvent<Unit>()

    fun pickImage() {
        pickRequests.value = Unit
    }

    fun capture() {
        captureRequests.value = Unit
    }

    fun shouldFinish() {
        finishRequests.value = Unit
    }

    val image: androidx.lifecycle.LiveData<Uri?> get() = imageUri

    val output: androidx.lifecycle.LiveData<android.content.Intent> =
        androidx.lifecycle.MediatorLiveData<android.content.Intent>().also { result ->
            result.addSource(uploadSuccess) { success ->
                if (success == true) result.value = android.content.Intent().setData(imageUri.value)
            }
        }

    val onShowError: androidx.lifecycle.LiveData<String?> =
        androidx.lifecycle.MediatorLiveData<String?>().also { errors ->
            errors.addSource(uploadError) { errors.value = appcontext.AppContextHolder.context.getString(it) }
            errors.addSource(noImage) { errors.value = null }
        }
}
