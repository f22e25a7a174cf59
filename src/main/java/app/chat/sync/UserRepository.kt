package app.chat.sync

import app.chat.dao.UserDao
import com.garnoro.close.api.facade.UserApiFacade

/**
 * Holds the user DAO, image service and user API facade.
 */
class UserRepository(val userDao: UserDao, val imageService: ImageService, val userApiFacade: UserApiFacade) {
    // The chat screen's form: a user's profile image (USER_PROFILE image key, the user's id),
    // loaded through the image service, downloaded when it is not stored yet
    fun getProfileImage(user: app.model.User, successCallback: (Any?) -> Any?, failureCallback: (Any?) -> Any?) =
        imageService.requestImage(app.image.ImageKey(app.model.ImageType.USER_PROFILE.name, user.id), successCallback, failureCallback)
}
