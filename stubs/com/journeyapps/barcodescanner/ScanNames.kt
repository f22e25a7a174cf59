/*
 * Stand-in names: zxing-android-embedded's scan result and capture manager (served 4.3.0, but
 * read here by their minified members) under the short names androidx.camera.core.I_2 (kind 10)
 * uses: b_2 = a scan (a = zxing's Result, b = the camera frame: a = the YUV image, b = its image
 * format, c = its rotation), i_2 = the capture manager (a = its activity, d = save the scan image,
 * a() = finish the scan).
 */
package com.journeyapps.barcodescanner

class ScanFrame(
    @JvmField val a: RawImage,
    @JvmField val b: Int,
    @JvmField val c: Int,
) {
    class RawImage(@JvmField val data: ByteArray, @JvmField val width: Int, @JvmField val height: Int)
}

class b_2(@JvmField val a: com.google.zxing.Result, @JvmField val b: ScanFrame)

class i_2(@JvmField val a: CaptureActivity, @JvmField val d: Boolean) {
    fun a() {
        a.finish()
    }
}
