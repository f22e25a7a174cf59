package app.detail

import android.graphics.Bitmap
import android.net.Uri
import files.ShareFiles
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * Saves [bitmap], formatted to 1080x1920, as a PNG file and hands its Uri to [callback] on the
 * main thread. Failures while saving are logged.
 */
suspend fun saveImage(
    viewModel: ShareViewModel,
    bitmap: Bitmap,
    callback: (Uri) -> Unit
) {
    // Loading starts before any work, so the indicator covers formatting, file writing and the
    // callback.
    viewModel.beginLoading()
    try {
        // Format bitmap to 1080x1920
        val formattedBitmap = viewModel.formatBitmap(bitmap)
        val file = ShareFiles.createImageFile()
        val fileOutputStream = FileOutputStream(file)
        formattedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.close()

        // Clean up formatted bitmap if it was created
        if (formattedBitmap != bitmap) {
            // Only a new bitmap made by formatBitmap is recycled; the caller's bitmap is returned
            // unchanged when it is already 1080x1920 and must stay usable.
            formattedBitmap.recycle()
        }

        val uri = ShareFiles.uriForFile(file)
        // The callback always runs on the main thread, whatever dispatcher this function was
        // called on.
        withContext(Dispatchers.Main) { callback(uri) }
    } catch (e: Exception) {
        AppLog.instance.report(e)
    }
    // This sits outside the try, so loading ends whether saving succeeded or an exception was
    // logged.
    viewModel.endLoading()
}
