/*
 * Short (minified) name of the image cropper's crop options (com.canhub.cropper.CropImageOptions,
 * served: android-image-cropper), as the edit-profile screen fills them: R = allowCounterRotation,
 * P = allowRotation, Q = allowFlipping, n/o = aspectRatioX/Y, m = fixAspectRatio,
 * I = outputCompressQuality; a() checks the values set as the served options' init does.
 */
package J4

import com.canhub.cropper.CropImageOptions

typealias l_2 = CropImageOptions

var CropImageOptions.R: Boolean
    get() = allowCounterRotation
    set(value) { allowCounterRotation = value }
var CropImageOptions.P: Boolean
    get() = allowRotation
    set(value) { allowRotation = value }
var CropImageOptions.Q: Boolean
    get() = allowFlipping
    set(value) { allowFlipping = value }
var CropImageOptions.n: Int
    get() = aspectRatioX
    set(value) { aspectRatioX = value }
var CropImageOptions.o: Int
    get() = aspectRatioY
    set(value) { aspectRatioY = value }
var CropImageOptions.m: Boolean
    get() = fixAspectRatio
    set(value) { fixAspectRatio = value }
var CropImageOptions.I: Int
    get() = outputCompressQuality
    set(value) { outputCompressQuality = value }

fun CropImageOptions.a() {
    require(outputCompressQuality in 0..100) { "Cannot set quality value out of range 0-100" }
    require(aspectRatioX > 0 && aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
}
