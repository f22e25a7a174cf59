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

    // P8: the upload's progress (true while an image is being uploaded), which the upload job
    // starts once the image is read and ends after the upload, whatever its outcome.
    val progress = MutableLiveData<Boolean?>(false)

    fun storeImageBytes() {
        progress.value = true
    }

    fun finishUpload() {
        progress.value = false
    }
}
