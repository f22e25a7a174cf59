package app.chat.sync

import app.chat.dao.UserDao
import com.garnoro.close.api.facade.UserApiFacade

/**
 * Holds the user DAO, image service and user API facade.
 */
class UserRepository(val userDao: UserDao, val imageService: ImageService, val userApiFacade: UserApiFacade)
