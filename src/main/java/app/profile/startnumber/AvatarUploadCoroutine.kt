package app.profile.startnumber

import android.graphics.BitmapFactory
import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import imaging.BitmapUtils
import media.readBytes
import resource.dataOrNull

class AvatarUploadCoroutine(
    private val viewModel: ProfileImageViewModel,
    private val imageUri: Uri,
) {
    suspend fun run() {
        viewModel.awaitReady()
        // Reading happens on the IO dispatcher to keep the file read off the calling thread.
        val imageBytes = withContext(Dispatchers.IO) {
            imageUri.readBytes()
        }
        // A null read skips the upload but still reaches awaitFinished.
        if (imageBytes != null) {
            // decodeByteArray returns null for undecodable bytes, and the !! then throws.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            val result = viewModel.profileRepository.uploadProfileImage(BitmapUtils.compressToBytes(bitmap!!))
            result.dataOrNull()
        }
        viewModel.awaitFinished()
    }
}
