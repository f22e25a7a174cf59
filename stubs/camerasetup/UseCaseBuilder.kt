/*
 * Stand-in (CameraX is not served; the camera is a device): CameraX's use-case builder as the
 * selfie controller makes its image capture ([kind] 4 = image capture): options
 * (insertOption = set an option), build() = the use case. ImageCaptureUseCase.E = takePicture:
 * the picture is the image file held by [CameraDevice] (a test hands it one); without one the
 * stand-in device takes no picture and the callback gets an error.
 */
package camerasetup

import java.util.concurrent.Executor

class UseCaseBuilder(val kind: Int) {
    class Options {
        val values: MutableMap<Any?, Any?> = LinkedHashMap()

        fun insertOption(key: Any?, value: Any?) {
            values[key] = value
        }
    }

    val options = Options()

    fun build(): ImageCaptureUseCase = ImageCaptureUseCase(options.values.toMap())
}

class ImageCaptureUseCase(val options: Map<Any?, Any?>) {
    /** Takes a picture and hands it (or the failure) to [callback] on [executor]. */
    fun E(executor: Executor, callback: OnImageCaptured) {
        executor.execute {
            val picture = CameraDevice.picture?.let { android.graphics.BitmapFactory.decodeFile(it.path) }
            if (picture != null) callback.onCaptureSuccess(picture)
            else callback.onError(IllegalStateException("No camera device to take a picture with"))
        }
    }
}

/** What a picture request reports back: the picture, or why none was taken. */
interface OnImageCaptured {
    fun onCaptureSuccess(image: android.graphics.Bitmap)

    fun onError(error: Exception)
}

/** The stand-in camera device: the image file it "sees" (set by a test); null = no picture. */
object CameraDevice {
    @Volatile
    @JvmStatic
    var picture: java.io.File? = null
}
