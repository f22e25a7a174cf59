/*
 * The check the edit-profile screen runs on the image cropper's crop options
 * (com.canhub.cropper.CropImageOptions, served: android-image-cropper) once it has filled them:
 * a() checks the values set as the served options' init does.
 */
package J4

import com.canhub.cropper.CropImageOptions

fun CropImageOptions.a() {
    require(outputCompressQuality in 0..100) { "Cannot set quality value out of range 0-100" }
    require(aspectRatioX > 0 && aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
}
