package app.ui.photo

import android.net.Uri
import android.support.v4.media.session.b_2
import com.google.android.gms.internal.measurement.U1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.readImageBytes
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.image.ImageViewModelType as Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import result.dataOrNull

/**
 * Holds no state of its own; ImageViewModel.upload creates one per upload and runs it in
 * viewModelScope.
 */
class ImageUploadJob(val uri: Uri, val imageViewModel: ImageViewModel) {
    suspend fun run() {
        // Only the read runs on Dispatchers.IO, and the rest resumes on viewModelScope's main
        // thread, where the LiveData value setters below must run. A null read ends the job before
        // progress is touched, so no loader, success or error appears.
        val imageBytes = withContext(Dispatchers.IO) { readImageBytes(uri) } ?: return

        with(imageViewModel) {
            // Sets progress to true; finishUpload below sets it back to false.
            storeImageBytes()

            // type is lateinit, so reading it unset throws. A type value that matches neither
            // branch uploads nothing and fires no event, but finishUpload still runs.
            when (type) {
                Type.ACCOUNT -> {
                    val response = sportIdRepository.uploadAvatar(imageBytes)

                    // An account upload that fails sets an error, as the location branch does.
                    response.dataOrNull()?.let {
                        // Update AuthToken
                        it.headers()["X-SPORT-ID"]?.let { token ->
                            val preferences = U1_2.g
                                ?: throw UninitializedPropertyAccessException("lateinit property defaultPreferences has not been initialized")
                            // With no stored token JSON, nothing is rewritten, yet the upload
                            // still counts as a success.
                            val storedJson = preferences.getString("token", null)
                            val authToken = if (storedJson != null) {
                                val moshi = U1_2.i
                                    ?: throw UninitializedPropertyAccessException("lateinit property moshi has not been initialized")
                                moshi.adapter(AuthToken::class.java).fromJson(storedJson)
                            } else {
                                null
                            }
                            // Only an existing stored token is updated: the header value replaces
                            // its first field and its refresh token is kept, so a header without a
                            // stored token is ignored.
                            if (authToken != null) {
                                val updatedToken = AuthToken(
                                    token,
                                    authToken.refreshToken
                                )
                                val editPreferences = U1_2.g
                                    ?: throw UninitializedPropertyAccessException("lateinit property defaultPreferences has not been initialized")
                                val editor = editPreferences.edit()
                                val moshi = U1_2.i
                                    ?: throw UninitializedPropertyAccessException("lateinit property moshi has not been initialized")
                                // The JSON is written back under the same "token" key it was read
                                // from.
                                val tokenJson = moshi.adapter(AuthToken::class.java).nullSafe().toJson(updatedToken)
                                b_2.W(editor, "token" to tokenJson)
                                editor.commit()
                            }
                        }

                        // Success is set whether or not the header was present or the token was
                        // rewritten.
                        uploadSuccessMutable.value = true
                    }
                        ?: run { uploadErrorMutable.value = R.string.upload_image_error_failure }
                }

                Type.LOCATION -> {
                    val response = sportIdRepository.uploadLocationImage(locationId, imageBytes.toRequestBody("image/*".toMediaTypeOrNull()))

                    response.dataOrNull()?.let {
                        uploadSuccessMutable.value = true
                    }
                        ?: run { uploadErrorMutable.value = R.string.upload_image_error_failure }
                }
            }

            // Runs after either branch, on success or failure, so the loader hides once an outcome
            // has been posted.
            finishUpload()
        }
    }
}
