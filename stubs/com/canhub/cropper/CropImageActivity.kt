/*
 * Stand-in for the image cropper library's crop screen (com.canhub.cropper, not served): it
 * crops nothing and hands the source image back as the result under CROP_IMAGE_EXTRA_RESULT.
 */
package com.canhub.cropper

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import cropper.CropImageResult

class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")?.getParcelable<Uri>("CROP_IMAGE_EXTRA_SOURCE")
        setResult(if (source != null) RESULT_OK else RESULT_CANCELED,
            android.content.Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", CropImageResult(source)))
        finish()
    }
}
