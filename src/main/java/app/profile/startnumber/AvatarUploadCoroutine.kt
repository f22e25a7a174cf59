/*
 * Loads the picked image's bytes on the IO dispatcher, decodes them and passes the bitmap to
 * ProfileImageViewModel.uploadAvatar, with the whole run between the view model's awaitReady and
 * awaitFinished calls.
 */
package app.profile.startnumber

import android.graphics.BitmapFactory
import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.readImageBytes

class AvatarUploadCoroutine(
    private val viewModel: ProfileImageViewModel,
    private val imageUri: Uri,
) {
    suspend fun run() {
        viewModel.awaitReady()
        val imageBytes = withContext(Dispatchers.IO) {
            readImageBytes(imageUri)
        }
        if (imageBytes != null) {
            // decodeByteArray returns null for undecodable bytes, which skips the upload.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            if (bitmap != null) {
                viewModel.uploadAvatar(bitmap)
            }
        }
        // Reached even when reading or decoding gave null, so awaitFinished still follows
        // awaitReady unless a call throws.
        viewModel.awaitFinished()
    }
}
