/*
 * Sets or removes the user's avatar and returns the raw response. The user from a successful
 * response body is saved locally.
 */
package app.auth3

import nu.veldezo.sportid.data.model.User
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class UploadAvatarCall(
    private val repository: AuthRepository,
    private val avatar: ByteArray?,
) {
    suspend operator fun invoke(): Response<User> {
        // With no bytes, an empty avatar_base64 field goes through updateUser instead of a file
        // upload.
        if (avatar == null) {
            val params = mapOf(
                "avatar_base64" to "",
            )
            return repository.authService.updateUser(params)
                .apply { body()?.let { repository.saveUser(it) } }
        } else {
            // Wraps the whole byte array with a wildcard image type. body() is null on error
            // responses, so nothing is saved then.
            val fileBody = avatar.toRequestBody("image/*".toMediaTypeOrNull(), 0, avatar.size)

            return repository.authService.uploadAvatar(fileBody)
                .apply { body()?.let { repository.saveUser(it) } }
        }
    }
}
