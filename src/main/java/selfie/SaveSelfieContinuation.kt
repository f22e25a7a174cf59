/*
 * Writes a bitmap to the selfie file as a JPEG at quality 98, records its Uri on the view model,
 * then calls onSaved with that Uri on the main thread. Any exception is logged and swallowed.
 * finishProcessing runs afterwards on both the success and the failure path.
 */
package selfie

import android.graphics.Bitmap
import android.net.Uri
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import util.FileUtils

class SaveSelfieContinuation(
    val viewModel: SelfieViewModel,
    val bitmap: Bitmap,
    val onSaved: (Uri) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startProcessing()

        try {

            // Save the current selfie to the selfie file.
            val selfie = FileUtils.selfieFile()
            val fileOutputStream = FileOutputStream(selfie)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 98, fileOutputStream)
            fileOutputStream.close()

            // Store the uri of the saved selfie.
            val fileUri = FileUtils.uriFor(selfie)
            viewModel.savedSelfieUri = fileUri

            // Trigger callback with the saved file.
            withContext(Dispatchers.Main) {
                onSaved(fileUri)
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }

        viewModel.finishProcessing()
    }
}
