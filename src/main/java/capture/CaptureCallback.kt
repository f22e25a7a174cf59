package capture

import android.graphics.Bitmap
import camerasetup.OnImageCaptured
import selfie.CameraController

/**
 * The selfie picture request's callback: a taken picture goes to [onPicture] (the selfie screen
 * makes the selfie from it), a failure to [onFailure] (which hides the loading overlay and reports
 * the error).
 */
class CaptureCallback(
    val controller: CameraController,
    val onPicture: (Any?) -> Any,
    val onFailure: () -> Any,
) : OnImageCaptured {
    override fun onCaptureSuccess(image: Bitmap) {
        onPicture(image)
    }

    override fun onError(error: Exception) {
        onFailure()
    }
}
