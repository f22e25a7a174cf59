/*
 * Saves a fetched user profile locally. A new user is inserted and its profile image requested. An
 * existing user is updated only when it differs, and its image is deleted and requested again only
 * when imageUrl changed.
 */
package app.chat.sync

import app.model.User2

class UpdateProfileSuspend(private val repository: UserRepository, private val profile: User2) {

    fun run() {
        val database = repository.userDao
        val imageService = repository.imageService
        val existing = database.getUser(profile.id)
        if (existing != null) {
            if (!existing.equals(profile)) {
                database.update(profile)
                if (existing.imageUrl != profile.imageUrl) {
                    val imageKey = ImageKey(ImageType.USER_PROFILE, profile.id)
                    imageService.deleteImage(imageKey)
                    imageService.ensureImageFile(imageKey, null)
                }
            }
        } else {
            database.insert(profile)
            imageService.ensureImageFile(ImageKey(ImageType.USER_PROFILE, profile.id), null)
        }
    }
}
