package app.profile3

import android.graphics.BitmapFactory
import android.net.Uri
import app.image.toJpegBytes
import media.readImageBytes
import app.sync.UploadProfileImage
import app.util4.getDataOrNull
import app.util4.safeCallResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditProfileSocket.uploadAvatar(imageUri: Uri) {
    awaitReady()

    // Read the image bytes on the IO dispatcher
    val bytes = withContext(Dispatchers.IO) {
        readImageBytes(imageUri)
    }

    // When the image cannot be read, the upload is skipped but awaitRefresh still runs.
    if (bytes != null) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // decodeByteArray returns null for undecodable bytes, so the upload is skipped then.
        if (bitmap != null) {
            val imageBytes = bitmap.toJpegBytes()
            // The result is discarded, so a failed upload is not reported here.
            safeCallResource {
                UploadProfileImage(imageBytes, profileRepository).invoke()
            }.getDataOrNull()
        }
    }

    awaitRefresh()
}
