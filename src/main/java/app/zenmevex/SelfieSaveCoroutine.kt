/*
 * Downloads the image at the given URL with Coil, turns it into a bitmap and writes it as a JPEG
 * into a new file from FileStore. The file's Uri is kept in savedUri and passed to mutableShareUri
 * on the main dispatcher. beginLoading and endLoading bracket the whole run. File errors are
 * logged, and a load that gives no drawable writes nothing.
 */
package app.zenmevex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

import app.files.FileStore
import app.logging.AppLogger

import coil.imageLoader
import coil.request.ImageRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.FileOutputStream

suspend fun ZenmeVexViewModel.saveSelfie(requireContext: Context, imageUrl: String?) {
    beginLoading()
    val request =
        ImageRequest
            .Builder(requireContext)
            .data(imageUrl)
            .build()
    // execute suspends until the request finishes, so the bitmap is ready on the next step.
    val drawable: Drawable? =
        requireContext.imageLoader.execute(request).drawable
    val bitmap =
        drawable?.toBitmap()
    // With no bitmap the try block is skipped and only endLoading runs.
    if (bitmap != null) {
        try {
            val file = FileStore.newImageFile()
            val outStream = FileOutputStream(file)
            // JPEG quality runs from 0 to 100, so 98 keeps nearly full quality.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                98,
                outStream
            )
            outStream.close()
            val uri = FileStore.uriForFile(file)
            savedUri = uri
            // Only the hand-off to mutableShareUri runs on the main dispatcher.
            withContext(Dispatchers.Main) {
                mutableShareUri.k(uri)
            }
        } catch (e: Exception) {
            AppLogger.d(e)
        }
    }
    // This runs whether or not the save failed, because the catch only logs.
    endLoading()
}

/** The selfie save as a coroutine block (the selfie sheet's share action launches it on IO). */
@Suppress("UNUSED_PARAMETER")
fun SelfieSaveCoroutine(viewModel: ZenmeVexViewModel, context: Context, imageUrl: String?, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.saveSelfie(context, imageUrl) }
