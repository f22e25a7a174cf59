/*
 * Stand-in for the QR scanner's camera (a device; zxing-android-embedded itself is served and used):
 * the camera frames and their decoding are replaced by [read], which hands the scanner view a code
 * as the library's decoder thread does after reading it from a frame (the zxing_decode_succeeded
 * message to the view's result handler), so the view's own decode callback (decodeSingle /
 * decodeContinuous) gets it, and only while the screen decodes.
 */
package com.journeyapps.barcodescanner

import android.os.Handler
import android.os.Message
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

object QrScanDevice {

    /** The camera "sees" a QR code holding [text] in front of [view]. */
    fun read(view: DecoratedBarcodeView, text: String) {
        val barcodeView = view.barcodeView
        val field = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
        val handler = field.get(barcodeView) as Handler
        val result = BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null)
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget()
    }
}
