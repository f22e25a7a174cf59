package app.sync

import nu.veldezo.event_core.data.model.Profile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import sf.ThemeColors

class UploadProfileImage(private val imageBytes: ByteArray, private val repository: ProfileRepository) {

    suspend operator fun invoke(): Profile {
        val mediaType = "image/*".toMediaTypeOrNull()
        // Offset 0 and the full size send every byte, so a 2048-byte image gives a 2048-byte body.
        val bytes = imageBytes.toRequestBody(mediaType, 0, imageBytes.size)

        val profile = if (ThemeColors.isEventMode()) {
            repository.profileApi.uploadEventAvatar(bytes, ThemeColors.eventId())
        } else { repository.profileApi.uploadAvatar(bytes) }

        repository.saveProfile(profile, true)
        return profile
    }
}
